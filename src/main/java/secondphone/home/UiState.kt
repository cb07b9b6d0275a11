/*
 * Immutable header state, replaced through copy by reducers such as TabSelectionReducer; every
 * field defaults to null, empty or false.
 */
package secondphone.home

data class UiState(
    val selectedPhone: SelectedPhone? = null,
    val searchText: String = "",
    val isSearchVisible: Boolean = false,
    val isSearchBtnVisible: Boolean = false,
    val isNewMsgBtnVisible: Boolean = false,
    val isArrowRotated: Boolean = false,
    val isSmsAvailable: Boolean = false,
    val isCallAvailable: Boolean = false
) : mvi.UiState
