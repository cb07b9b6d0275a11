/*
 * Hilt module installed in the singleton component: registers the notifications list (NotificationsRoute.Notifications
 * -> NotificationsScreenFragment, full screen), which the user header's bell opens, in the set of screen
 * registrations that ScreenRegistry takes.
 */
package com.velrato.feature_notifications.presentation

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
object NotificationsScreensModule {
    @Provides
    @IntoSet
    fun provideNotificationsScreen(): ScreenSpec =
        FragmentDestination(NotificationsRoute.Notifications::class, Presentation.FullScreen, NotificationsScreenFragment::class)
}
