/*
 * Holds one public static int constant, bindsKey, marked with Dagger's DaggerGenerated and
 * IdentifierNameString annotations.
 */
package com.velrato.feature_notifications.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NotificationsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKey = 0;
}
