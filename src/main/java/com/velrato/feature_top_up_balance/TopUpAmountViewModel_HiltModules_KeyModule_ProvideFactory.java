/*
 * Dagger Factory for the TopUpAmountViewModel KeyModule entry; get always returns Boolean.TRUE,
 * and InstanceHolder's static initializer builds one factory when that holder is first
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
public final class TopUpAmountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new TopUpAmountViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
