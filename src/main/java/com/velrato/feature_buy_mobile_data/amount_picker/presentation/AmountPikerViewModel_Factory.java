/*
 * Dagger Factory that builds AmountPikerViewModel with its no-argument constructor, so each get()
 * call returns a new instance. The nested InstanceHolder creates one factory when it initializes.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountPikerViewModel_Factory implements Factory<AmountPikerViewModel> {
  @Override
  public final AmountPikerViewModel get() {
    return new AmountPikerViewModel();
  }

  public static final class InstanceHolder {
    static {
      new AmountPikerViewModel_Factory();
    }
  }
}
