/*
 * Lists the one-shot effects the settings screen can be told to perform; sealed, with the message,
 * URL or copied text as payload where needed.
 */
package com.velrato.feature_settings.presentation

import mvi.UiEffect

sealed interface SettingsEffect : UiEffect {
    data class ShowError(val message: String) : SettingsEffect
    data class OpenSocialUrl(val url: String) : SettingsEffect
    data class CopyUserId(val text: String) : SettingsEffect
    data object OpenMarket : SettingsEffect
    data object ShowRestoreInProgress : SettingsEffect
    data object StartBinanceAuth : SettingsEffect
}
