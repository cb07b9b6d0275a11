/*
 * Hilt module installed in the singleton component: registers the email code screen
 * (AuthRoute.VerificationCode -> VerificationCodeFragment, full screen; it reads the route's email and cooldownSeconds),
 * which sign-up opens after sending the code, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_auth.presentation.verification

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
object VerificationCodeModule {
    @Provides
    @IntoSet
    fun provideVerificationCodeScreen(): ScreenSpec =
        FragmentDestination(AuthRoute.VerificationCode::class, Presentation.FullScreen, VerificationCodeFragment::class)
}
