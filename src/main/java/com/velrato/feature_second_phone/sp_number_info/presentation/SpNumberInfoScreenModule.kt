/*
 * Hilt module installed in the singleton component: registers the number info screen (SecondPhoneRoute.NumberInfo ->
 * SPNumberInfoFragment, full screen; it reads the route as its arguments), which the number details' purchase and the
 * phone paywall open, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_second_phone.sp_number_info.presentation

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
object SpNumberInfoScreenModule {
    @Provides
    @IntoSet
    fun provideSpNumberInfoScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.NumberInfo::class, Presentation.FullScreen, SPNumberInfoFragment::class)
}
