/*
 * Actions the QR screen sends its view model: back and share taps, and the arriving content to
 * encode.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation

import com.velrato.core.navigation.ZalviMexRoute
import mvi.UiAction

sealed interface QrCodeAction : UiAction {
    data object OnBackClick : QrCodeAction
    data object OnShareClick : QrCodeAction
    data class OnArgsReceived(
        val qrContent: String,
        val reopenPlanSettings: ZalviMexRoute.PlanSettings?
    ) : QrCodeAction
}
