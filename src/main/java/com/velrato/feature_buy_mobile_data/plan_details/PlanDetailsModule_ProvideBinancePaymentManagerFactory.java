/*
 * Dagger-marked Factory declared for a PlanDetailsModule provider; get() always throws a
 * NullPointerException and never returns a manager.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanDetailsModule_ProvideBinancePaymentManagerFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
