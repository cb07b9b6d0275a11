/*
 * Implements Dagger's Factory for the SpPaymentsVMHelper binding; a component calls get whenever
 * it needs that value, and nothing is cached here.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpPaymentsVMHelper_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
