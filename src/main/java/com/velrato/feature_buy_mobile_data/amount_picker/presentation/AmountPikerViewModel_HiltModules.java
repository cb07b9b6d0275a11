/*
 * Holds the two Hilt modules linked to AmountPikerViewModel through OriginatingElement. The empty
 * bindings module is installed in ViewModelComponent, and the empty key module is installed in
 * ActivityRetainedComponent.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AmountPikerViewModel.class
)
public final class AmountPikerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
