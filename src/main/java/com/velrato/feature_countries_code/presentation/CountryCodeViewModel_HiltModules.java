/*
 * Groups the two Hilt modules tied to CountryCodeViewModel. KeyModule is installed in
 * ViewModelComponent and BindsModule in ActivityRetainedComponent. Neither declares any members of
 * its own.
 */
package com.velrato.feature_countries_code.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CountryCodeViewModel.class
)
public final class CountryCodeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }
}
