/*
 * Holds one immutable snapshot of the main screen. The update classes in this package are
 * functions from MainUiState to MainUiState that return a copy with only their own fields changed.
 */
package app.phone.validation

import androidx.compose.runtime.Immutable
import app.country.AvailableNumberRowUiState
import mvi.UiState
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState

/**
 * Every field has a default, so MainUiState() starts empty on the ACTIVE tab with nothing loading
 * and a zero balance.
 */
@Immutable
data class MainUiState(
    val activeNumbers: List<OwnedNumberRowUiState> = emptyList(),
    val expiredNumbers: List<OwnedNumberRowUiState> = emptyList(),
    val selectedTab: ActiveExpiredTabUiState = ActiveExpiredTabUiState.ACTIVE,
    val showTabBar: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingActivePage: Boolean = false,
    val isLoadingExpiredPage: Boolean = false,
    val userCoinsBalance: Double = 0.0,
    val multipleBuyingStatus: Pair<Int, Int> = 0 to 0,
    val availableNumbers: List<AvailableNumberRowUiState> = emptyList(),
    val inVerification: List<VerificationRowUiState> = emptyList(),
    val showBonusArrival: Boolean = false
) : UiState
