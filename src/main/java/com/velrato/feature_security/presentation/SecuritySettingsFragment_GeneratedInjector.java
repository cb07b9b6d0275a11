/*
 * Hilt entry point installed in FragmentComponent for SecuritySettingsFragment;
 * Hilt_SecuritySettingsFragment casts its component to this type, which declares no methods.
 */
package com.velrato.feature_security.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SecuritySettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SecuritySettingsFragment_GeneratedInjector {
}
