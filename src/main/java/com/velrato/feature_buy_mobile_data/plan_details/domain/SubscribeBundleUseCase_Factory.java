/*
 * A Dagger factory whose get has no path that returns a value, so resolving this binding always
 * throws instead of producing an instance.
 */
package com.velrato.feature_buy_mobile_data.plan_details.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeBundleUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
