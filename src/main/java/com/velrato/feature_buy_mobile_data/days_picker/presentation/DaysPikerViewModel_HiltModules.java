/*
 * Groups the two Hilt modules tied to DaysPikerViewModel: BindsModule installs into the
 * ViewModelComponent, KeyModule into the ActivityRetainedComponent. Both module bodies are empty.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DaysPikerViewModel.class
)
public final class DaysPikerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
