/*
 * Hilt module installed in the singleton component: registers the notification permission screen
 * (NotificationsRoute.NotificationPermission -> NotificationPermissionFragment, full screen), which the
 * splash and the end of onboarding open when the remote config asks for it, in the set of screen
 * registrations that ScreenRegistry takes.
 */
package com.velrato.feature_notifications.notification_permission

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.NotificationsRoute
import com.velrato.core.navigation.Presentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object NotificationPermissionModule {
    @Provides
    @IntoSet
    fun provideNotificationPermissionScreen(): ScreenSpec =
        FragmentDestination(NotificationsRoute.NotificationPermission::class, Presentation.FullScreen, NotificationPermissionFragment::class)
}
