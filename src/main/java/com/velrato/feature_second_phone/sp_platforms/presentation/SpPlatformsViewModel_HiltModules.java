/*
 * Groups two empty Dagger modules for SpPlatformsViewModel: BindsModule, installed in
 * ActivityRetainedComponent, and KeyModule, installed in ViewModelComponent, neither declaring a
 * binding method.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SpPlatformsViewModel.class
)
public final class SpPlatformsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
