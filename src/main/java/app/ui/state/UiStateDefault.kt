package app.ui.state

import mvi.UiState

/**
 * The one state of a screen that has no data of its own; every instance equals every other.
 */
data object UiStateDefault : UiState {

    override fun toString(): String = "UiState"
}
