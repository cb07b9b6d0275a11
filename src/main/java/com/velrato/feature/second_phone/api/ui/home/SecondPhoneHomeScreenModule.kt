/*
 * Hilt module installed in the singleton component: registers the number's home (SecondPhoneRoute.HomeScreen ->
 * SecondPhoneHomeScreenFragment, full screen; it reads the route), which the numbers tab's options open, in the set of
 * screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature.second_phone.api.ui.home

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
object SecondPhoneHomeScreenModule {
    @Provides
    @IntoSet
    fun provideSecondPhoneHomeScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.HomeScreen::class, Presentation.FullScreen, SecondPhoneHomeScreenFragment::class)
}
