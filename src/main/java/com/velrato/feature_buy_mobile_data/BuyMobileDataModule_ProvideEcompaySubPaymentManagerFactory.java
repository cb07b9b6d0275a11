/*
 * Raw-typed Dagger Factory for one BuyMobileDataModule provision, a sub-payment manager; it has no
 * fields, constructor arguments or dependencies.
 */
package com.velrato.feature_buy_mobile_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuyMobileDataModule_ProvideEcompaySubPaymentManagerFactory implements Factory {
  // Fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
