/*
 * A Dagger factory whose get returns Boolean.TRUE on every call. The nested InstanceHolder creates
 * one instance in its static initializer, which runs when that class is first initialized.
 */
package com.velrato.feature_notifications.notification_permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Object> {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new NotificationPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
