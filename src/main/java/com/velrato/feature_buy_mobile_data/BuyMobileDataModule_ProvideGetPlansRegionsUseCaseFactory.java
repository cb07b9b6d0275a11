/*
 * Raw-typed Dagger Factory for the BuyMobileDataModule provision of the plans regions use case,
 * with no fields or dependencies.
 */
package com.velrato.feature_buy_mobile_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuyMobileDataModule_ProvideGetPlansRegionsUseCaseFactory implements Factory {
  // Fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
