/*
 * Actions the setup screen sends to its view model. The first carries the SM-DP address,
 * activation code and optional plan settings from navigation. The rest are back, video and copy
 * taps.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation

import com.velrato.core.navigation.ZalviMexRoute
import mvi.UiAction

internal sealed interface ZalviMexAction : UiAction {
    data class OnArgsReceived(
        val smDpAddress: String,
        val activationCode: String,
        val reopenPlanSettings: ZalviMexRoute.PlanSettings?
    ) : ZalviMexAction
    data object OnBackClick : ZalviMexAction
    data object OnVideoClick : ZalviMexAction
    data object OnCopySmDpAddressClick : ZalviMexAction
    data object OnCopyActivationCodeClick : ZalviMexAction
    data object OnCopyApnClick : ZalviMexAction
}
