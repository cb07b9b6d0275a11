/*
 * Hilt module installed in the singleton component: registers a platform's numbers in a country
 * (SecondPhoneRoute.NumbersByPlatform -> SpNumbersByPlatformFragment, full screen; it reads the route as its arguments),
 * which a country of the platform's countries opens, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation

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
object SpNumbersByPlatformScreenModule {
    @Provides
    @IntoSet
    fun provideSpNumbersByPlatformScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.NumbersByPlatform::class, Presentation.FullScreen, SpNumbersByPlatformFragment::class)
}
