/*
 * An empty Hilt entry point interface; the fragment base casts its generated component to this
 * type on first attach.
 */
package com.velrato.feature_notifications.notification_permission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationPermissionFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NotificationPermissionFragment_GeneratedInjector {
}
