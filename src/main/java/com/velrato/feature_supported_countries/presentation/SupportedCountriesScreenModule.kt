/*
 * Hilt module installed in the singleton component: registers the supported-countries sheet
 * (SupportedCountriesRoute.SupportedCountries -> SupportedCountriesDialog, a dialog; it reads the route), which the
 * mobile-data tab's and plan settings' coverage taps open, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_supported_countries.presentation

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SupportedCountriesRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object SupportedCountriesScreenModule {
    @Provides
    @IntoSet
    fun provideSupportedCountriesScreen(): ScreenSpec =
        FragmentDestination(SupportedCountriesRoute.SupportedCountries::class, Presentation.Dialog, SupportedCountriesDialog::class)
}
