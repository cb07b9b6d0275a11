package app.ui3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import mvi.UiAction
import mvi.UiEffect
import mvi.UiState

abstract class MviViewModel<
    State : UiState,
    Action : UiAction,
    Effect : UiEffect
    >(initialState: State) : ViewModel() {

    private val _state: MutableStateFlow<State> = MutableStateFlow(initialState)
    val state: StateFlow<State> = _state.asStateFlow()

    // Buffered so sendEffect never suspends; when the buffer is full, trySend drops the effect.
    // Each effect reaches only one collector.
    val effectChannel: Channel<Effect> = Channel(Channel.BUFFERED)
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    val currentState: State get() = _state.value

    // update may rerun the reducer on contention, so reducers should have no side effects. The
    // state is both the receiver and the argument, so `{ copy(..) }` and `{ it.copy(..) }` both work.
    fun updateState(reducer: State.(State) -> State) {
        _state.update { it.reducer(it) }
    }

    fun sendEffect(effect: Effect) {
        effectChannel.trySend(effect)
    }

    /** A screen's user action; view models override this or handleAction. */
    open fun onAction(action: Action) {}

    open fun handleAction(action: Action) = onAction(action)

    /** Collects the results of routes this screen opened; called by the screen, if overridden. */
    open suspend fun collectResults() {}
}
