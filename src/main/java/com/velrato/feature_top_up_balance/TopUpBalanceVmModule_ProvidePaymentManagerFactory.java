/*
 * Dagger Factory for TopUpBalanceVmModule's PaymentManager provision; a component calls get
 * whenever that binding is requested, and nothing is cached here.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopUpBalanceVmModule_ProvidePaymentManagerFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
