/*
 * Runs one of five actions chosen by actionId on a captured target: a contacts-permission result
 * sent to SpHistoryViewModel, invalidating a popup, building a chat list state, semantics calls
 * with a captured string, and passing a tab UI state to a callback. Case 2 returns a new
 * ChatListUiState. Every other case falls through to return Unit.
 */
package app.composables

import androidx.compose.ui.semantics.b_2
import app.chat.list.ChatListUiState
import app.model3.Result2
import app.semantics.SemanticsScope
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature_second_phone_history.presentation.SpHistoryAction
import com.velrato.feature_second_phone_history.presentation.SpHistoryViewModel

class TabActionLambda(val target: Any, val actionId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (actionId) {
            0 -> {
                val viewModel = target as SpHistoryViewModel
                val permissionGranted = p1 as Boolean
                viewModel.onAction(SpHistoryAction.OnContactsPermissionResult(permissionGranted))
            }
            1 -> {
                val textActionModePopup = target as androidx.compose.foundation.text.contextmenu.internal.a_2
                // The invalidate call is skipped when the popup's h is null.
                textActionModePopup.h?.invalidate()
            }
            2 -> {
                val result = target as Result2
                val state = p1 as ChatListUiState
                // The cast throws if the result is not a Success. A null value clears nextCursor.
                val nextCursor = (result as Result2.Success).value as Int?
                return state.copy(
                    isLoading = false,
                    isRefreshing = false,
                    nextCursor = nextCursor,
                    isNextPageError = false
                )
            }
            3 -> {
                val value = target as String
                val semanticsActions = p1 as SemanticsScope
                b_2.i(semanticsActions, 1)
                b_2.j(semanticsActions, value)
            }
            else -> {
                val viewModel = target as (Any?) -> Unit
                val state = p1 as ActiveExpiredTabUiState
                viewModel.invoke(state)
            }
        }
        return Unit
    }
}
