/*
 * Hilt module installed in the singleton component: registers the onboarding's mobile-data paywall
 * (MobileDataRoute.MdPaywall -> MdPaywallFragment, full screen, reading the route's plan), which the quiz's found plan
 * opens, in the set
 * of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature.adaptive_onboarding.md_paywall

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.Presentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object MdPaywallModule {
    @Provides
    @IntoSet
    fun provideMdPaywallScreen(): ScreenSpec =
        FragmentDestination(MobileDataRoute.MdPaywall::class, Presentation.FullScreen, MdPaywallFragment::class)
}
