/*
 * Hilt module installed in the singleton component: registers the onboarding's no-match screen
 * (AdaptiveOnboardingRoute.NoMatch -> NoMatchFragment, full screen; it reads nothing from the route), which the
 * onboarding flow's close opens (app/navigation/flow OnboardingNavigator), in the set of screen registrations that
 * ScreenRegistry takes.
 */
package com.velrato.feature.adaptive_onboarding.no_match

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.AdaptiveOnboardingRoute
import com.velrato.core.navigation.Presentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object NoMatchModule {
    @Provides
    @IntoSet
    fun provideNoMatchScreen(): ScreenSpec =
        FragmentDestination(AdaptiveOnboardingRoute.NoMatch::class, Presentation.FullScreen, NoMatchFragment::class)
}
