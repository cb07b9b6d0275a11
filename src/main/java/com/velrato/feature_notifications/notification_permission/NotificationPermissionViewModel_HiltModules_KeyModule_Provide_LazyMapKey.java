/*
 * Holds one public static int constant named key, fixed at zero, on a class annotated with
 * IdentifierNameString.
 */
package com.velrato.feature_notifications.notification_permission;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NotificationPermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
