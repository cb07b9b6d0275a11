/*
 * Holder for two empty Dagger modules tied to SpHomeScreenViewModel, KeyModule in
 * ViewModelComponent and BindsModule in ActivityRetainedComponent; with no methods, neither adds a
 * binding itself.
 */
package com.velrato.feature_second_phone.sp_home_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SpHomeScreenViewModel.class
)
public final class SpHomeScreenViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }
}
