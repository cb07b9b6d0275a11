/*
 * Dagger factory that builds a new DaysPikerViewModel on every get call through its no-argument
 * constructor, so the view model receives no injected dependencies.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DaysPikerViewModel_Factory implements Factory<DaysPikerViewModel> {
  @Override
  public final DaysPikerViewModel get() {
    return new DaysPikerViewModel();
  }

  public static final class InstanceHolder {
    // Creates the factory once when the holder class is loaded.
    static {
      new DaysPikerViewModel_Factory();
    }
  }
}
