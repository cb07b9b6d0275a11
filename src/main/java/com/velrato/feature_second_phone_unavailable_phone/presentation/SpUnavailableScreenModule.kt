/*
 * Hilt module installed in the singleton component: registers the unavailable-number screen
 * (SecondPhoneRoute.SpUnavailable -> SpUnavailableFragment, full screen), in the set of screen registrations that
 * ScreenRegistry takes.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation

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
object SpUnavailableScreenModule {
    @Provides
    @IntoSet
    fun provideSpUnavailableScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.SpUnavailable::class, Presentation.FullScreen, SpUnavailableFragment::class)
}
