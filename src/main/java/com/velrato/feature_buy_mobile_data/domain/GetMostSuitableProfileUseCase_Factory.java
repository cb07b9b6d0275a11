/*
 * Dagger-marked Factory for the most-suitable-profile use case; get() always throws a
 * NullPointerException and keeps no state between calls.
 */
package com.velrato.feature_buy_mobile_data.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMostSuitableProfileUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
