/*
 * A Dagger Factory whose single member is get, the call that hands out the provided object. It has
 * no fields and takes no dependencies.
 */
package com.velrato.feature_notifications.notification_permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationPermissionViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
