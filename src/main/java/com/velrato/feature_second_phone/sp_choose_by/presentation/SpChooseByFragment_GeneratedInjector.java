/*
 * Empty entry point installed in FragmentComponent for SpChooseByFragment;
 * Hilt_SpChooseByFragment casts its component to this type during onAttach.
 */
package com.velrato.feature_second_phone.sp_choose_by.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpChooseByFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpChooseByFragment_GeneratedInjector  {
}
