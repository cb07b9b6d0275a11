/*
 * Dagger-marked Factory for ElleDorViewModel; get() always throws a NullPointerException, so
 * no view model instance comes out of it.
 */
package com.velrato.feature_buy_mobile_data.global_plans;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElleDorViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
