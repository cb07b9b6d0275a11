/*
 * Hilt module installed in the singleton component: registers the number settings screen (SecondPhoneRoute.Settings ->
 * SPSettingsFragment, full screen; it reads the route as its arguments), which the number-settings push and the numbers
 * list open, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_second_phone.settings.presentation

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
object SpSettingsScreenModule {
    @Provides
    @IntoSet
    fun provideSpSettingsScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.Settings::class, Presentation.FullScreen, SPSettingsFragment::class)
}
