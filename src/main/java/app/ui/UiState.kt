package app.ui

import core.UiState as BaseUiState
import l1.b_2

/**
 * Defaults give an unauthorized, empty state; mappers produce new states through copy.
 */
data class UiState(
    val embeddedInTabs: Boolean = false,
    val isAuthorized: Boolean = false,
    val isTempUser: Boolean = false,
    val initials: String = "",
    val userName: b_2 = b_2(""),
    val userIdText: String = "",
    val isGlobalMuteEnabled: Boolean = false,
    val hasBinance: Boolean = false,
    val isBinanceLoading: Boolean = false,
    val isConnectBinanceVisible: Boolean = false
) : BaseUiState
