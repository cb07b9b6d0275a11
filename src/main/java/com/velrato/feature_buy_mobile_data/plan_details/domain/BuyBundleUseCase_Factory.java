/*
 * A Dagger factory whose get never returns an instance, so every lookup that reaches this binding
 * ends in an exception instead of an object.
 */
package com.velrato.feature_buy_mobile_data.plan_details.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuyBundleUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
