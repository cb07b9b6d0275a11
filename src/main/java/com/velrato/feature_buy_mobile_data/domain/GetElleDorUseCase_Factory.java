/*
 * Dagger-marked Factory for the global plans use case; get() has no return path and always ends by
 * throwing a NullPointerException.
 */
package com.velrato.feature_buy_mobile_data.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetElleDorUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
