/*
 * Dagger-marked Factory for the top-up bundles use case; its get() always throws a
 * NullPointerException, so it never hands back an object.
 */
package com.velrato.feature_buy_mobile_data.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBundlesForTopUpUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
