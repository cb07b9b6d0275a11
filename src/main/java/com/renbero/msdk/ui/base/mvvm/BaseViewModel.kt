/*
 * Base ViewModel for MVI screens: events go to the reducer, which updates its state flow, while
 * subclasses expose a StateFlow for observers.
 */
package com.renbero.msdk.ui.base.mvvm

import androidx.lifecycle.ViewModel

import com.renbero.msdk.ui.base.mvi.Reducer
import com.renbero.msdk.ui.base.mvi.UiEvent
import com.renbero.msdk.ui.base.mvi.UiState

import kotlinx.coroutines.flow.StateFlow

internal abstract class BaseViewModel<S : UiState, E : UiEvent> : ViewModel() {

    abstract val stateFlow: StateFlow<S>

    abstract val reducer: Reducer<S, E>

    val state: S
        get() = stateFlow.value

    /**
     * reduce gets the reducer's own current state, which matches state only when stateFlow is
     * backed by reducer.state.
     */
    fun sendEvent(event: E) {

        reducer.reduce(reducer.state.value, event)
    }
}
