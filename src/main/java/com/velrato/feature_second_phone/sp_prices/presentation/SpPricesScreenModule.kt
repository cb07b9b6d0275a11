/*
 * Hilt module installed in the singleton component: registers a number's prices screen (SecondPhoneRoute.Prices ->
 * SpPricesFragment, full screen; it reads the route as its arguments), which the number settings open, in the set of
 * screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_second_phone.sp_prices.presentation

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SecondPhoneRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object SpPricesScreenModule {
    @Provides
    @IntoSet
    fun provideSpPricesScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.Prices::class, Presentation.FullScreen, SpPricesFragment::class)
}
