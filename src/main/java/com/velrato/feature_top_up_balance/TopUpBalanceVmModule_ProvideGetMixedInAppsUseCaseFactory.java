/*
 * Dagger Factory behind TopUpBalanceVmModule's GetMixedInAppsUseCase provision; get is called each
 * time a component needs that binding, and nothing is cached here.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopUpBalanceVmModule_ProvideGetMixedInAppsUseCaseFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
