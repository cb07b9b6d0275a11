/*
 * Chooses what to compose from an integer kind: 0 shows the offer search bar with isAbActive set,
 * and any other value shows the cancel alert. The untyped state is cast according to the kind, so
 * a mismatched pair throws ClassCastException during composition.
 */
package app.offer.compose

import androidx.compose.runtime.Composable
import app.subscriptions.ui2.alertContent
import app.subscriptions3.CancelAlertUiState
import app.offer.ui2.OfferUiState
import app.settings.ui.UiAction
import com.velrato.feature.second_phone.internal.ui.offer.ui.OfferSearchBar

class OfferDialogLambda(
    private val kind: Int,
    private val content: (UiAction) -> Unit,
    private val state: Any
) {
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val offersState = state as OfferUiState
                OfferSearchBar(
                    isLoading = offersState.isLoading,
                    offers = offersState.offers,
                    selectedTab = offersState.selectedTab,
                    searchText = offersState.searchText,
                    onSearchChange = content,
                    isAbActive = true,
                    onClear = { content(UiAction.Clear) }
                )
            }
            else -> {
                // Every kind other than 0 ends up here, including negative values.
                val uiState = state as CancelAlertUiState
                alertContent(uiState, content)
            }
        }
    }
}
