/*
 * Hilt modules tied to SecuritySettingsViewModel: BindsModule goes into ViewModelComponent and
 * KeyModule into ActivityRetainedComponent.
 */
package com.velrato.feature_security.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SecuritySettingsViewModel.class
)
public final class SecuritySettingsViewModel_HiltModules {
  /**
   * Both nested modules are empty, so installing them adds no bindings to either component.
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
