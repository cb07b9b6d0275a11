/*
 * Applies one fixed transformation per kind; any kind other than 0 through 3 is handled as the
 * calls-state case.
 */
package app.hilt.fragment

import app.calls.CallsUiState
import app.chat.ChatMessageEntry
import app.chat.SendStatus
import app.items.ItemIndex
import app.signin.SignInUiState

// small state transformations selected by kind
class StateUpdater(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> (value as UiState).copy(isLoading = false)
        1 -> (value as SignInUiState).copy(isLoading = true)
        // Unlike the other kinds, this one returns a Boolean rather than a new state.
        2 -> (value as ChatMessageEntry).status == SendStatus.Sent
        3 -> ItemIndex(value as Int)
        else -> (value as CallsUiState).copy(outgoingCalls = null)
    }
}
