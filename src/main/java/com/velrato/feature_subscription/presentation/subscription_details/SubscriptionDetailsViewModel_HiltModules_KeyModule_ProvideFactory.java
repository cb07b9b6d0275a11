/*
 * Dagger factory producing a Boolean for SubscriptionDetailsViewModel's KeyModule; it needs no
 * dependencies, and nested InstanceHolder constructs an instance in its static initializer.
 */
package com.velrato.feature_subscription.presentation.subscription_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SubscriptionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Takes no inputs, so every call returns the same shared Boolean.TRUE constant.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SubscriptionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
