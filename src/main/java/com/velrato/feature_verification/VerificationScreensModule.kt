/*
 * Hilt module installed in the singleton component: registers the verification screens that the running view models
 * navigate to, in the set of screen registrations that ScreenRegistry takes: VerificationRoute.StartVerification ->
 * StartVerificationFragment, VerificationRoute.VerificationProcess -> VerificationProcessFragment (the start screen's
 * continue), VerificationRoute.VerificationEnd -> VerificationEndFragment (the process screen after the KYC request
 * went through), all full screen; VerificationRoute.SelectImage -> SelectImageDialogFragment (the validation step's
 * upload), and VerificationRoute.VerificationRequired -> VerificationRequiredPopupDialog (the verification-required
 * popup, which no view model of this version sends), dialogs.
 */
package com.velrato.feature_verification

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.Presentation
import com.velrato.core.navigation.VerificationRoute
import com.velrato.feature_verification.verification_end.VerificationEndFragment
import com.velrato.feature_verification.verification_process.VerificationProcessFragment
import com.velrato.feature_verification.verification_process.select_image.SelectImageDialogFragment
import com.velrato.feature_verification.verification_required.VerificationRequiredPopupDialog
import com.velrato.feature_verification.verification_start.StartVerificationFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object VerificationScreensModule {
    @Provides
    @IntoSet
    fun provideStartVerificationScreen(): ScreenSpec =
        FragmentDestination(VerificationRoute.StartVerification::class, Presentation.FullScreen, StartVerificationFragment::class)

    @Provides
    @IntoSet
    fun provideVerificationProcessScreen(): ScreenSpec =
        FragmentDestination(VerificationRoute.VerificationProcess::class, Presentation.FullScreen, VerificationProcessFragment::class)

    @Provides
    @IntoSet
    fun provideVerificationEndScreen(): ScreenSpec =
        FragmentDestination(VerificationRoute.VerificationEnd::class, Presentation.FullScreen, VerificationEndFragment::class)

    @Provides
    @IntoSet
    fun provideSelectImageScreen(): ScreenSpec =
        FragmentDestination(VerificationRoute.SelectImage::class, Presentation.Dialog, SelectImageDialogFragment::class)

    @Provides
    @IntoSet
    fun provideVerificationRequiredScreen(): ScreenSpec =
        FragmentDestination(VerificationRoute.VerificationRequired::class, Presentation.Dialog, VerificationRequiredPopupDialog::class)
}
