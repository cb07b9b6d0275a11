/*
 * Hilt module installed in the singleton component: registers the eSIM QR code screen
 * (ZalviMexRoute.QrCode -> QrCodeFragment, full screen), which the plan settings sheet and the profile
 * actions open, in the set of screen registrations that ScreenRegistry takes.
 */
package com.velrato.feature_esim_setup.esim_qr

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object QrCodeModule {
    @Provides
    @IntoSet
    fun provideQrCodeScreen(): ScreenSpec =
        FragmentDestination(ZalviMexRoute.QrCode::class, Presentation.FullScreen, QrCodeFragment::class)
}
