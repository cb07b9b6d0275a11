/*
 * Groups two nested Dagger modules installed in ActivityRetainedComponent, an abstract binds
 * module and a final key module, linked to SpNumbersByPlatformViewModel by the originating-element
 * annotation; neither declares bindings.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SpNumbersByPlatformViewModel.class
)
public final class SpNumbersByPlatformViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
