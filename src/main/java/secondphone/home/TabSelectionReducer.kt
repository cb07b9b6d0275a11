/*
 * Reducer used when a home tab is selected: it clears and hides the search and shows the button
 * that matches that tab.
 */
package secondphone.home

import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderViewModel

internal class TabSelectionReducer(
    private val viewModel: HeaderViewModel,
    private val tab: SpHomeTab
) : (UiState) -> UiState {
    /**
     * Contacts turns on the search button and Messages turns on the new-message button; other
     * fields, such as selectedPhone, carry over unchanged.
     */
    override fun invoke(state: UiState): UiState =
        state.copy(
            searchText = "",
            isSearchVisible = false,
            isSearchBtnVisible = tab == SpHomeTab.Contacts,
            isNewMsgBtnVisible = tab == SpHomeTab.Messages,
        )
}
