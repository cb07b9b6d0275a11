/*
 * Dagger Factory named for the PayPal payment handler provision in TopUpBalanceModule; a component
 * calls get whenever it needs that binding.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopUpBalanceModule_ProvidePayPalSpPaymentHandlerFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
