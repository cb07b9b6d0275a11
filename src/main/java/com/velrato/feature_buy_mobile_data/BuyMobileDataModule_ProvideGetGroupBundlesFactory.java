/*
 * Raw-typed Dagger Factory for the BuyMobileDataModule provision of group bundles; it declares no
 * fields, constructor or dependencies.
 */
package com.velrato.feature_buy_mobile_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuyMobileDataModule_ProvideGetGroupBundlesFactory implements Factory {
  // Fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
