/*
 * Empty Hilt entry point installed in FragmentComponent for SpPlatformsFragment; with no methods,
 * it only gives the component a type the base fragment casts to.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SpPlatformsFragment.class
)
public interface SpPlatformsFragment_GeneratedInjector {
}
