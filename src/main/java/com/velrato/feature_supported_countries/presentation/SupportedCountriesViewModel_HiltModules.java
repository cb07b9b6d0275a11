/*
 * Groups two Hilt modules for SupportedCountriesViewModel: BindsModule installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent. Neither declares members, so
 * neither contributes a binding by itself.
 */
package com.velrato.feature_supported_countries.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SupportedCountriesViewModel.class
)
public final class SupportedCountriesViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
