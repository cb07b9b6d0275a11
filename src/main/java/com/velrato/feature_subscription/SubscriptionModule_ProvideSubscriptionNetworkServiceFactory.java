/*
 * Dagger factory implementing the raw Factory type through one get() method; the suppressed
 * unchecked and rawtypes warnings come from using Factory without a type argument.
 */
package com.velrato.feature_subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionModule_ProvideSubscriptionNetworkServiceFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
