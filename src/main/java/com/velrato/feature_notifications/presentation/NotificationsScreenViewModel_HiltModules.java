/*
 * Groups two empty Dagger modules tied to NotificationsScreenViewModel. BindsModule is installed
 * in ViewModelComponent and KeyModule in ActivityRetainedComponent, so each contributes to a
 * different component.
 */
package com.velrato.feature_notifications.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NotificationsScreenViewModel.class
)
public final class NotificationsScreenViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
