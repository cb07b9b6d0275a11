/*
 * Hilt module installed in the singleton component: registers the password-reset screen
 * (AuthRoute.ForgotPassword -> ForgotPasswordFragment, full screen; it reads nothing from the route), which sign-in's
 * forgot-password link opens, in the set of screen registrations that
 * ScreenRegistry takes.
 */
package com.velrato.feature_auth.presentation.forgot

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
object ForgotPasswordModule {
    @Provides
    @IntoSet
    fun provideForgotPasswordScreen(): ScreenSpec =
        FragmentDestination(AuthRoute.ForgotPassword::class, Presentation.FullScreen, ForgotPasswordFragment::class)
}
