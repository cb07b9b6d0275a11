/*
 * Hilt module installed in the singleton component: registers a platform's countries (SecondPhoneRoute.CountriesForPlatform
 * -> SpCountriesForPlatformFragment, full screen; it reads the route as its arguments), which a platform of the
 * choose-a-number screen opens, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation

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
object SpCountriesForPlatformScreenModule {
    @Provides
    @IntoSet
    fun provideSpCountriesForPlatformScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.CountriesForPlatform::class, Presentation.FullScreen, SpCountriesForPlatformFragment::class)
}
