package state

import app.model3.UserDataEntry
import com.velrato.feature_settings.presentation.ConnectionState
import mvi.UiState

/**
 * State of the settings screen (SettingsViewModel): the signed-in user's data (null when signed
 * out), whether the screen is shown inside the bottom tabs, and the step of a Binance connect flow
 * (null until one is started). userIdText is the user id the copy action copies, empty when there
 * is no user.
 */
data class SettingsState(
    val profileData: UserDataEntry? = null,
    val embeddedInTabs: Boolean = false,
    val binanceConnectState: ConnectionState? = null,
) : UiState {
    val userIdText: String
        get() = profileData?.id.orEmpty()
}
