/*
 * Entry point with no methods, installed in FragmentComponent; the fragment casts its generated
 * component to this type on first attach.
 */
package com.velrato.feature_second_phone.sp_states.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SecondPhoneStatesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SecondPhoneStatesFragment_GeneratedInjector {
}
