/*
 * Hilt module installed in the singleton component: registers the e-mail step of a number's
 * verification (SecondPhoneRoute.EmailVerification -> EmailVerificationFragment, full screen), which
 * the provider verification's e-mail dialog opens, in the set of screen registrations that
 * ScreenRegistry takes.
 */
package com.velrato.second_phone_verification.email_verification.presentation

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.SecondPhoneRoute
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object EmailVerificationScreenModule {
    @Provides
    @IntoSet
    fun provideEmailVerificationScreen(): ScreenSpec =
        FragmentDestination(SecondPhoneRoute.EmailVerification::class, Presentation.FullScreen, EmailVerificationFragment::class)
}
