/*
 * Empty Hilt entry point installed in FragmentComponent for SpCountriesForPlatformFragment; having
 * no methods, it only gives the component a type that the base fragment casts to on attach.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SpCountriesForPlatformFragment.class
)
public interface SpCountriesForPlatformFragment_GeneratedInjector {
}
