/*
 * Groups the two Hilt modules of SecondPhoneNumbersViewModel: KeyModule is installed in the
 * singleton component and BindsModule in the ViewModel component. OriginatingElement ties both to
 * the ViewModel class.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SecondPhoneNumbersViewModel.class
)

public final class SecondPhoneNumbersViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
