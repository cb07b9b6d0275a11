/*
 * Implements a Factory whose get always returns Boolean.TRUE without reading any state. The nested
 * InstanceHolder constructs one factory when it is initialized, without keeping a reference.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlanSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new PlanSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
