/*
 * Dagger-marked Factory for the available-profiles use case; its single get() call always throws a
 * NullPointerException instead of returning an instance.
 */
package com.velrato.feature_buy_mobile_data.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMdAvailableProfilesUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
