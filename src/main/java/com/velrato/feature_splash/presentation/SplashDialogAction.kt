/*
 * Button results from the splash error and force-update popups, which SplashViewModel.sendAction
 * turns into a reload or an effect.
 */
package com.velrato.feature_splash.presentation

import mvi.UiAction

internal sealed interface SplashDialogAction : UiAction {
    data object OnRetryClick : SplashDialogAction
    data object OnErrorDialogCancel : SplashDialogAction
    data object OnForceUpdateDialogDismiss : SplashDialogAction
    data class OnUpdateClick(val link: String) : SplashDialogAction
}
