/*
 * Groups two empty Dagger modules for SpCountriesForPlatformViewModel: BindsModule, installed in
 * ActivityRetainedComponent, and KeyModule, installed in ViewModelComponent, neither declaring any
 * binding method.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SpCountriesForPlatformViewModel.class
)
public final class SpCountriesForPlatformViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
