/*
 * Rebuilds both owned-number lists from domain numbers and chooses which tab to show. Each number
 * is mapped to a row through the view model's toPhoneItem, and the result is a copy of the state
 * with the other fields untouched.
 */
package app.phone.validation

import app.model3.SecondPhone
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainViewModel

/**
 * "Owned numbers loaded" action: replaces the active/expired number lists on [MainUiState]
 * and picks the selected tab.
 */
internal class PhoneListsUpdate(
    private val activeNumbers: List<SecondPhone>,
    private val expiredNumbers: List<SecondPhone>,
    private val keepSelection: Boolean,
    private val viewModel: SecondPhoneMainViewModel,
) : (MainUiState) -> MainUiState {
    override fun invoke(data: MainUiState): MainUiState {
        // Map domain numbers to row UI state.
        val activeItems = activeNumbers.map { viewModel.toPhoneItem(it) }
        val expiredItems = expiredNumbers.map { viewModel.toPhoneItem(it) }
        // Unless the current tab is kept, a non-empty list is preferred. For example, no active
        // numbers and two expired numbers gives EXPIRED, and both lists empty falls back to
        // ACTIVE.
        val newTab = when {
            keepSelection -> data.selectedTab
            activeNumbers.isNotEmpty() -> ActiveExpiredTabUiState.ACTIVE
            expiredNumbers.isNotEmpty() -> ActiveExpiredTabUiState.EXPIRED
            else -> ActiveExpiredTabUiState.ACTIVE
        }
        // showTabBar simply mirrors keepSelection.
        return data.copy(
            activeNumbers = activeItems,
            expiredNumbers = expiredItems,
            selectedTab = newTab,
            showTabBar = keepSelection,
        )
    }
}
