/*
 * Declares a Dagger Factory tied to the plan settings view model, carrying qualifier and scope
 * metadata annotations and a single get method.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlanSettingsViewModel_Factory implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
