/*
 * Dagger factory for a Boolean value belonging to ManageSubscriptionViewModel's KeyModule; it
 * takes no dependencies, and nested InstanceHolder creates an instance in its static initializer.
 */
package com.velrato.feature_subscription.presentation.manage_subscription;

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
public final class ManageSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Has no inputs, so every call yields the same shared Boolean.TRUE constant.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ManageSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
