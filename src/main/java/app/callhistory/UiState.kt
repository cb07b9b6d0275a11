/*
 * Screen state with empty-screen defaults: no calls, the All tab, and loading, error and
 * call-available flags all false.
 */
package app.callhistory

import com.velrato.feature_second_phone_history.presentation.SpHistoryContract

data class UiState(
    val calls: List<CallUiState> = emptyList(),
    val selectedTab: SpHistoryContract.HistoryTab = SpHistoryContract.HistoryTab.All,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isCallAvailable: Boolean = false
) : mvi.UiState
