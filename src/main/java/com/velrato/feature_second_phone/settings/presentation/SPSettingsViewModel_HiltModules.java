/*
 * Groups two empty Dagger modules for the settings view model, an abstract BindsModule and a final
 * KeyModule, neither declaring any bindings.
 */
package com.velrato.feature_second_phone.settings.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class SPSettingsViewModel_HiltModules {
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
  }
}
