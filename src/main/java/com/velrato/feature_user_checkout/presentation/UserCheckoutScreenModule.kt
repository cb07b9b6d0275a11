/*
 * Hilt module installed in the singleton component: registers the checkout form of a purchase
 * (UserCheckoutRoute.UserCheckout -> UserCheckoutFragment, full screen; its view model reads the
 * route), which a plan's card payment opens, in the set of screen registrations that ScreenRegistry
 * takes.
 */
package com.velrato.feature_user_checkout.presentation

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.UserCheckoutRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object UserCheckoutScreenModule {
    @Provides
    @IntoSet
    fun provideUserCheckoutScreen(): ScreenSpec =
        FragmentDestination(UserCheckoutRoute.UserCheckout::class, Presentation.FullScreen, UserCheckoutFragment::class)
}
