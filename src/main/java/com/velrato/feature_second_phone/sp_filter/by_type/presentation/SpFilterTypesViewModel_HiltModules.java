/*
 * Holder for two empty Dagger modules tied to SpFilterTypesViewModel. KeyModule is installed in
 * ViewModelComponent and BindsModule in ActivityRetainedComponent, and neither declares a method,
 * so neither adds a binding itself.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SpFilterTypesViewModel.class
)
public final class SpFilterTypesViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }
}
