/*
 * Implements Dagger's Factory for BuySPNumberUseCase; the empty ScopeMetadata and
 * QualifierMetadata record that the use case is unscoped and unqualified.
 */
package com.velrato.feature_second_phone.sp_phone_details.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuySPNumberUseCase_Factory implements Factory<BuySPNumberUseCase> {
  @Override
  public final BuySPNumberUseCase get() {
    throw null;
  }
}
