/*
 * Hilt module installed in the singleton component: registers the number details screen (SecondPhoneRoute.Details ->
 * SPDetailsFragment, full screen; it reads the route as its arguments), which a number deep link opens, and the same
 * screen for a number's renewal (SecondPhoneRoute.RenewNumber), in the set of screen registrations that ScreenRegistry
 * takes.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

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
object SpDetailsScreenModule {
    @Provides
    @IntoSet
    fun provideSpDetailsScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.Details::class, Presentation.FullScreen, SPDetailsFragment::class)

    @Provides
    @IntoSet
    fun provideSpRenewNumberScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.RenewNumber::class, Presentation.FullScreen, SPDetailsFragment::class)
}
