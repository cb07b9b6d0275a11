/*
 * Hilt module installed in the singleton component: registers the subscriptions list
 * (ManageSubscriptionsRoute.ManageSubscriptions -> ManageSubscriptionFragment, full screen), which settings and the
 * "subscription-management" deep link open, in the set of screen registrations that ScreenRegistry takes. The route's
 * source is not read: this screen logs none.
 */
package com.velrato.feature_subscription.presentation.manage_subscription

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.ManageSubscriptionsRoute
import com.velrato.core.navigation.Presentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object ManageSubscriptionModule {
    @Provides
    @IntoSet
    fun provideManageSubscriptionScreen(): ScreenSpec =
        FragmentDestination(ManageSubscriptionsRoute.ManageSubscriptions::class, Presentation.FullScreen, ManageSubscriptionFragment::class)
}
