/*
 * Hilt module installed in the singleton component: registers a country's numbers (SecondPhoneRoute.Numbers ->
 * SecondPhoneNumbersFragment, full screen; it reads the route as its arguments), which a country of the choose-a-number
 * screen opens, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation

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
object SecondPhoneNumbersScreenModule {
    @Provides
    @IntoSet
    fun provideSecondPhoneNumbersScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.Numbers::class, Presentation.FullScreen, SecondPhoneNumbersFragment::class)
}
