/*
 * Declares an empty Hilt entry-point interface installed in FragmentComponent;
 * Hilt_SPNumberInfoFragment casts its generated component to this type during attach.
 */
package com.velrato.feature_second_phone.sp_number_info.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SPNumberInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SPNumberInfoFragment_GeneratedInjector {
}
