/*
 * Dagger-marked Factory whose get() returns Boolean.TRUE on every call, with no inputs and no
 * state.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  /**
   * Initializing this holder class runs its static block, which constructs one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new PlanDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
