/*
 * Holds a single public static int constant named key, set to zero, on a class carrying
 * IdentifierNameString.
 */
package com.velrato.feature_notifications.notification_permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NotificationPermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
