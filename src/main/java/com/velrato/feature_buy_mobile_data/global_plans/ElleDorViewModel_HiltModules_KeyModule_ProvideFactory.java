/*
 * Dagger-marked Factory whose get() returns Boolean.TRUE on every call, reading no inputs and
 * keeping no state.
 */
package com.velrato.feature_buy_mobile_data.global_plans;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ElleDorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Initializing this holder class runs its static block, which constructs one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new ElleDorViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
