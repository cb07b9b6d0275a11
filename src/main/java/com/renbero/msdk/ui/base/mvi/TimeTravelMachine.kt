/*
 * Keeps a mutable list of past states and a callback that applies a chosen state.
 */
package com.renbero.msdk.ui.base.mvi

internal class TimeTravelMachine<S : UiState>(
    val onStateSelected: (S) -> Unit
) : TimeMachine<S> {

    val history: MutableList<S> = mutableListOf()
}
