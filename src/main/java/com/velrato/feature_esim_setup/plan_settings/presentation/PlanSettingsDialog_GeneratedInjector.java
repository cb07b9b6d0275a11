/*
 * Declares an entry point with no methods, installed in FragmentComponent for PlanSettingsDialog;
 * Hilt_PlanSettingsDialog casts its component to it.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlanSettingsDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlanSettingsDialog_GeneratedInjector {
}
