/*
 * Empty entry point installed in FragmentComponent for PhoneDialFragment;
 * Hilt_PhoneDialFragment casts its component to this type during onAttach.
 */
package com.velrato.feature_second_phone_call.phone_dial.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhoneDialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhoneDialFragment_GeneratedInjector  {
}
