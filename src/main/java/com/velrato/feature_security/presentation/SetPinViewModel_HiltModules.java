/*
 * Hilt modules for SetPinViewModel: BindsModule installs into ViewModelComponent and KeyModule
 * into ActivityRetainedComponent.
 */
package com.velrato.feature_security.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SetPinViewModel.class
)
public final class SetPinViewModel_HiltModules {
  /**
   * Both nested modules are empty, so they add no bindings to the components they join.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
