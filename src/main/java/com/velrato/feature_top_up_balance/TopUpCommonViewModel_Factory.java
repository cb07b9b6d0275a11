/*
 * Dagger Factory for TopUpCommonViewModel; every get call runs the no-argument constructor, so no
 * two requests share an instance, and InstanceHolder builds one factory when it is first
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
public final class TopUpCommonViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        return new TopUpCommonViewModel();
    }

    public static final class InstanceHolder {
        static {
            new TopUpCommonViewModel_Factory();
        }
    }
}
