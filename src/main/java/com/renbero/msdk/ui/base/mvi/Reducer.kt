/*
 * Base for MVI reducers that keeps the current state in a MutableStateFlow. Subclasses turn each
 * event into a new state in reduce and publish it with updateState.
 */
package com.renbero.msdk.ui.base.mvi

import kotlinx.coroutines.flow.MutableStateFlow

internal abstract class Reducer<S : UiState, E : UiEvent> (
    initialVal: S,
) {

    val state: MutableStateFlow<S> = MutableStateFlow<S>(initialVal)

    init {
        TimeTravelMachine<S> {
            state.value = it
        }.apply {
            (history as MutableList).add(initialVal)
        }
    }

    /**
     * StateFlow skips a value equal to the current one, so an unchanged state reaches no
     * collector.
     */
    fun updateState(newState: S) {
        this.state.value = newState
    }

    abstract fun reduce(state: S, event: E)
}
