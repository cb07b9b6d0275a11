/*
 * Hilt module installed in the singleton component: registers the onboarding quiz (AdaptiveOnboardingRoute.AdaptiveOnboarding
 * -> AdaptiveOnboardingFragment, full screen; it reads nothing from the route), where the splash sends a new user
 * in the survey test (navigateToOnboarding(adaptive = true)), in the set of screen registrations that ScreenRegistry
 * takes.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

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
object AdaptiveOnboardingScreenModule {
    @Provides
    @IntoSet
    fun provideAdaptiveOnboardingScreen(): ScreenSpec =
        FragmentDestination(AdaptiveOnboardingRoute.AdaptiveOnboarding::class, Presentation.FullScreen, AdaptiveOnboardingFragment::class)
}
