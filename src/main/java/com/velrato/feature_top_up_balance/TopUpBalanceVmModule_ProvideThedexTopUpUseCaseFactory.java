/*
 * Dagger Factory for TopUpBalanceVmModule's ThedexTopUpUseCase provision; a component calls get on
 * every request for that binding, and nothing is cached here.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopUpBalanceVmModule_ProvideThedexTopUpUseCaseFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
