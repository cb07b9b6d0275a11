/*
 * Hilt module installed in the singleton component: registers the onboarding screens in the set of
 * screen registrations that ScreenRegistry takes, all full screen: OnboardingRoute.Onboarding ->
 * OnboardingFragment (where the splash sends a new user, navigateToOnboarding), OnboardingRoute.FirstChoice
 * -> FirstChoiceFragment (after the last onboarding page or Skip), OnboardingRoute.Welcome -> WelcomeFragment
 * (the splash's route for a user who passed onboarding).
 */
package com.velrato.feature_onboarding

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.OnboardingRoute
import com.velrato.core.navigation.Presentation
import com.velrato.feature_onboarding.first_choice.FirstChoiceFragment
import com.velrato.feature_onboarding.onboarding.OnboardingFragment
import com.velrato.feature_onboarding.welcome.WelcomeFragment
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

    @Provides
    @IntoSet
    fun provideFirstChoiceScreen(): ScreenSpec =
        FragmentDestination(OnboardingRoute.FirstChoice::class, Presentation.FullScreen, FirstChoiceFragment::class)

    @Provides
    @IntoSet
    fun provideWelcomeScreen(): ScreenSpec =
        FragmentDestination(OnboardingRoute.Welcome::class, Presentation.FullScreen, WelcomeFragment::class)
}
