/*
 * Dagger-marked Factory for a PlanDetailsModule payment provider; every call to get() throws a
 * NullPointerException, so no manager is produced.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanDetailsModule_ProvideWebpayPaymentManagerFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
