/*
 * A Dagger factory whose get ignores all state and always returns the same Boolean. The nested
 * holder creates an instance when it is loaded but stores no reference to it.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanTypeSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Constant result, so repeated calls cannot differ.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Creates an instance when the holder is loaded; the reference is not kept
    static {
      new PlanTypeSelectViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
