/*
 * Builds the per-tab composable by looking up each tab's state in uiState.tabStates. It falls back
 * to a default TabContentState when the map has no entry for that tab.
 */
package app.secondphone.countries

import androidx.compose.runtime.Composable
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import app.secondphone.state2.NumberScreenUiState
import numberstate.TabContentState

fun TabContentLambda(
    uiState: NumberScreenUiState,
    onAction: (SecondPhoneNumberAction) -> Unit
): @Composable (CapabilityTabUiState) -> Unit = { tab ->
    NumberTabContent(
        tab,
        uiState.tabStates[tab] ?: TabContentState(),
        uiState.selectedNumber,
        onAction
    )
}
