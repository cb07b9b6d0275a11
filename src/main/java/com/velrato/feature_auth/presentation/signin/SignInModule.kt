/*
 * Hilt module installed in the singleton component: registers the sign-in screen
 * (AuthRoute.SignIn -> SignInFragment, full screen), which onboarding's sign-in action opens, in the set
 * of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_auth.presentation.signin

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.Presentation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object SignInModule {
    @Provides
    @IntoSet
    fun provideSignInScreen(): ScreenSpec =
        FragmentDestination(AuthRoute.SignIn::class, Presentation.FullScreen, SignInFragment::class)
}
