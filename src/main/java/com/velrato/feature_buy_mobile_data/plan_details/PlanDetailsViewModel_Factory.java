/*
 * Dagger-marked Factory for PlanDetailsViewModel; get() always throws a NullPointerException, so
 * no view model comes out of it.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanDetailsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
