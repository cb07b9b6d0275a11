/*
 * Factory paired with KeyModule whose get() returns the same constant on every call and keeps no
 * state.
 */
package com.velrato.feature_second_phone.sp_prices.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SpPricesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is a shared constant, so every caller receives the identical object and no
    // allocation occurs.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SpPricesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
