/*
 * Supplies a Dagger Factory whose get() always returns Boolean.TRUE, so every request made through
 * it yields the same boxed true.
 */
package com.velrato.feature_top_up_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TopUpSubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when InstanceHolder is first loaded, and creates a factory instance that is not
      // assigned anywhere.
      new TopUpSubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
