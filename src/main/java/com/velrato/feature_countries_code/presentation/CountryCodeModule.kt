/*
 * Hilt module installed in the singleton component: registers the country code picker (CountriesCodeRoute.CountryCode
 * -> CountryCodeFragment, full screen), which the phone dial, user checkout and second-phone prices screens open, in
 * the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_countries_code.presentation

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.CountriesCodeRoute
import com.velrato.core.navigation.Presentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object CountryCodeModule {
    @Provides
    @IntoSet
    fun provideCountryCodeScreen(): ScreenSpec =
        FragmentDestination(CountriesCodeRoute.CountryCode::class, Presentation.FullScreen, CountryCodeFragment::class)
}
