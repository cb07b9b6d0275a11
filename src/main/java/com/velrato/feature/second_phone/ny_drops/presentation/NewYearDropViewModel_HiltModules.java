/*
 * Groups two empty Dagger modules tied to NewYearDropViewModel, one installed in the
 * activity-retained component and one in the view-model component. Neither module declares a
 * binding, so installing them adds nothing.
 */
package com.velrato.feature.second_phone.ny_drops.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewYearDropViewModel.class
)
public final class NewYearDropViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
