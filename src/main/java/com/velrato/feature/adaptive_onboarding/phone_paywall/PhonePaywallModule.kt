/*
 * Hilt module installed in the singleton component: registers the onboarding's number paywall
 * (SecondPhoneRoute.PhonePaywall -> PhonePaywallFragment, full screen, reading the route's number and months), which
 * the quiz's found number opens, in the set
 * of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.Presentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object PhonePaywallModule {
    @Provides
    @IntoSet
    fun providePhonePaywallScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.PhonePaywall::class, Presentation.FullScreen, PhonePaywallFragment::class)
}
