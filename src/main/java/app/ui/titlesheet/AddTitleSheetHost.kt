/*
 * Renders the add-title sheet by passing each UiState field to AddTitleSheet unchanged, in order.
 */
package app.ui.titlesheet

import androidx.compose.runtime.Composable
import app.call.layout.CheckoutNavigator
import app.textinput.UiState
import app.ui.compose3.ActionCallback
import com.velrato.core.ui.compose.dialog.AddTitleSheet

object AddTitleSheetHost {
    @JvmStatic
    @Composable
    fun ShowAddTitleSheet(uiState: UiState, onAction: (Any?) -> Unit) {
        // The one onAction handler is wrapped three times, and each wrapper gets its own number
        // (2, 0 and 1).
        AddTitleSheet(uiState.title, uiState.maxCharactersLabel, uiState.placeholder, uiState.buttonText, uiState.name, uiState.maxLength, uiState.symbolsLeft, uiState.isAddEnabled, uiState.isLoading, ActionCallback(onAction, 2), TitleSheetCallback(onAction, 0), CheckoutNavigator(onAction, 1), 2131231024)
    }
}
