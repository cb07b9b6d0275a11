/*
 * Dagger Factory for TopUpInAppViewModel; a component calls get each time it needs that ViewModel
 * binding, and nothing is cached here.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopUpInAppViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
