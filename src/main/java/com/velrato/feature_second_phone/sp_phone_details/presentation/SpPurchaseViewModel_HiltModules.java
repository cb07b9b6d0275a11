/*
 * Pairs the two Hilt modules of SpPurchaseViewModel: KeyModule goes into the singleton component
 * and BindsModule into the ViewModel component. OriginatingElement links both to the ViewModel
 * class.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SpPurchaseViewModel.class
)
public final class SpPurchaseViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
