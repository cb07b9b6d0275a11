/*
 * Dagger Factory for the TopUpInAppViewModel KeyModule entry; get always yields Boolean.TRUE, and
 * InstanceHolder constructs one factory in its static initializer on first initialization.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopUpInAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new TopUpInAppViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
