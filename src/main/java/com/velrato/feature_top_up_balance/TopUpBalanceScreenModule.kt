/*
 * Hilt module installed in the singleton component: registers the coins top-up screen (TopUpBalanceRoute.TopUpBalance
 * -> TopUpBalanceFragment, full screen; it reads the route's top-up source), which the buy-coins deep link opens, in
 * the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_top_up_balance

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.TopUpBalanceRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object TopUpBalanceScreenModule {
    @Provides
    @IntoSet
    fun provideTopUpBalanceScreen(): ScreenSpec =
        FragmentDestination(TopUpBalanceRoute.TopUpBalance::class, Presentation.FullScreen, TopUpBalanceFragment::class)
}
