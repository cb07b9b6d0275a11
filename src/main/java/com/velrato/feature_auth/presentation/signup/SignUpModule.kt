/*
 * Hilt module installed in the singleton component: registers the sign-up screen
 * (AuthRoute.SignUp -> SignUpFragment, full screen; its view model reads the route's isRoot), which sign-in's
 * sign-up link and the unauthorized purchase open, in the set of screen registrations that
 * ScreenRegistry takes.
 */
package com.velrato.feature_auth.presentation.signup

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
object SignUpModule {
    @Provides
    @IntoSet
    fun provideSignUpScreen(): ScreenSpec =
        FragmentDestination(AuthRoute.SignUp::class, Presentation.FullScreen, SignUpFragment::class)
}
