/*
 * Declares no methods; Hilt_SPSettingsFragment casts its component to this type during its
 * one-time injection step.
 */
package com.velrato.feature_second_phone.settings.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SPSettingsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SPSettingsFragment_GeneratedInjector {
}
