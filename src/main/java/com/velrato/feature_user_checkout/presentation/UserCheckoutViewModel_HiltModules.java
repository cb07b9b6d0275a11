/*
 * Groups the two Hilt modules tied to UserCheckoutViewModel: KeyModule, installed in the singleton
 * component, and BindsModule, installed in the ViewModel component, both declared here without
 * bindings.
 */
package com.velrato.feature_user_checkout.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = UserCheckoutViewModel.class
)
public final class UserCheckoutViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
