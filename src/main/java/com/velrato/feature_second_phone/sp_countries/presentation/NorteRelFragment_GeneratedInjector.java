/*
 * Empty entry point installed in FragmentComponent for NorteRelFragment;
 * Hilt_NorteRelFragment casts its component to this type during onAttach.
 */
package com.velrato.feature_second_phone.sp_countries.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NorteRelFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NorteRelFragment_GeneratedInjector  {
}
