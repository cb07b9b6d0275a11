/*
 * Dagger Factory for the AmountPikerViewModel key module that returns Boolean.TRUE on every get()
 * call. Its nested InstanceHolder builds one factory in a static initializer.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountPikerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new AmountPikerViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
