/*
 * Dagger factory for the key module's Boolean; get always returns Boolean.TRUE, taking no
 * dependencies and keeping no state, so every call yields the same boxed value.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DaysPikerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // Creates the factory once when the holder class is loaded.
    static {
      new DaysPikerViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
