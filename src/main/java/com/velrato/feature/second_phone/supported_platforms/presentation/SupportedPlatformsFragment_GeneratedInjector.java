/*
 * Empty entry-point interface tied to SupportedPlatformsFragment and installed in
 * FragmentComponent. The fragment base class casts its component to it on first attach.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupportedPlatformsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SupportedPlatformsFragment_GeneratedInjector {
}
