/*
 * Groups two empty Dagger modules for BlockedNumbersViewModel, BindsModule in the ViewModel
 * component and KeyModule in the singleton component; neither has any binding method, so neither
 * adds bindings.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BlockedNumbersViewModel.class
)
public final class BlockedNumbersViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
