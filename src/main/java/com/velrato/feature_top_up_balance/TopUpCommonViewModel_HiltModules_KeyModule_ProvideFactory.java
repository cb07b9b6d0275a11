/*
 * Dagger Factory for the TopUpCommonViewModel KeyModule entry; get returns Boolean.TRUE on every
 * call, and InstanceHolder's static block creates one factory when that class is first
 * initialized.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopUpCommonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new TopUpCommonViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
