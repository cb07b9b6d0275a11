/*
 * Groups two nested Dagger modules, BindsModule and KeyModule, each annotated with InstallIn and
 * each declaring no bindings or members.
 */
package com.velrato.feature_notifications.notification_permission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NotificationPermissionViewModel.class
)
public final class NotificationPermissionViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
  }
}
