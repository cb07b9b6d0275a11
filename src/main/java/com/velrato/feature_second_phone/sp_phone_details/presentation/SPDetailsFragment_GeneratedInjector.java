/*
 * Entry point with no methods in the fragment component; Hilt_SPDetailsFragment still casts its
 * component to it on attach, so a component that lacks it fails there.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SPDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SPDetailsFragment_GeneratedInjector {
}
