/*
 * Dagger Factory for TopUpBalanceVmModule's TopUpPaymentUseCase provision; get is the method a
 * component calls whenever it needs that binding.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopUpBalanceVmModule_ProvideTopUpPaymentUseCaseFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
