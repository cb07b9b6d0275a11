/*
 * Dagger-marked Factory for a PlanDetailsModule bundle payment provider; its get() always throws a
 * NullPointerException instead of returning.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanDetailsModule_ProvidePayPalBundlePaymentManagerFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
