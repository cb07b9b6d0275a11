/*
 * Groups two nested Dagger modules installed in ActivityRetainedComponent, an abstract binds
 * module and a final key module, linked to SpNumberInfoViewModel by the originating-element
 * annotation; neither declares bindings.
 */
package com.velrato.feature_second_phone.sp_number_info.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SpNumberInfoViewModel.class
)
public final class SpNumberInfoViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
