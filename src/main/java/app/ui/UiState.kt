/*
 * Holds the settings screen state that UiStateMapper kind 0 copies with auth, name, initials, id
 * text, mute and Binance values; embeddedInTabs, isBinanceLoading and isConnectBinanceVisible keep
 * their values through that copy.
 */
package app.ui

import mvi.UiState as BaseUiState
import androidx.compose.ui.text.AnnotatedString

data class UiState(
    val embeddedInTabs: Boolean = false,
    val isAuthorized: Boolean = false,
    val isTempUser: Boolean = false,
    val initials: String = "",
    val userName: AnnotatedString = AnnotatedString(""),
    val userIdText: String = "",
    val isGlobalMuteEnabled: Boolean = false,
    val hasBinance: Boolean = false,
    val isBinanceLoading: Boolean = false,
    val isConnectBinanceVisible: Boolean = false
) : BaseUiState
