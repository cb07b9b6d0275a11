/*
 * Marker entry point interface tied to MobileDataMainFragment and installed in FragmentComponent;
 * Hilt_MobileDataMainFragment casts its fragment component to this type on first attach.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MobileDataMainFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MobileDataMainFragment_GeneratedInjector {
}
