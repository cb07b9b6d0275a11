/*
 * Hilt module installed in the singleton component: registers the unauthorized-purchase screen
 * (UnauthorizedPurchaseRoute.UnauthorizedPurchase -> UnauthorizedPurchaseFragment, full screen; it reads the route),
 * which the splash opens for a temp user's saved purchase, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_unauthorized_purchase.presentation

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.UnauthorizedPurchaseRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object UnauthorizedPurchaseScreenModule {
    @Provides
    @IntoSet
    fun provideUnauthorizedPurchaseScreen(): ScreenSpec =
        FragmentDestination(UnauthorizedPurchaseRoute.UnauthorizedPurchase::class, Presentation.FullScreen, UnauthorizedPurchaseFragment::class)
}
