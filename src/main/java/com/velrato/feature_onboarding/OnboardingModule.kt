/*
 * Hilt module installed in the singleton component: registers the onboarding screen
 * (OnboardingRoute.Onboarding -> OnboardingFragment, full screen), where the splash sends a new user
 * (navigateToOnboarding), in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_onboarding

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.OnboardingRoute
import com.velrato.core.navigation.Presentation
import com.velrato.feature_onboarding.onboarding.OnboardingFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object OnboardingModule {
    @Provides
    @IntoSet
    fun provideOnboardingScreen(): ScreenSpec =
        FragmentDestination(OnboardingRoute.Onboarding::class, Presentation.FullScreen, OnboardingFragment::class)
}
