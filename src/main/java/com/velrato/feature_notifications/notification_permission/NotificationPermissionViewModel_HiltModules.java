/*
 * Groups two nested Dagger modules, BindsModule and KeyModule, each annotated with InstallIn and
 * each declaring no bindings or members.
 */
package com.velrato.feature_notifications.notification_permission;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class NotificationPermissionViewModel_HiltModules {
  @InstallIn
  @dagger.Module
  public abstract static class BindsModule {
  }

  @InstallIn
  @dagger.Module
  public static final class KeyModule {
  }
}
