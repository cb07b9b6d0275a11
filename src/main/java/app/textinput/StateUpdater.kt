/*
 * Maps a state to one holding the text: kind 0 copies a UiState, and any other kind builds a fresh
 * TabUiState.
 */
package app.textinput

import app.locale.formatInt
import app.secondphone.state2.TabUiState

class StateUpdater(val text: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // For example, five characters give formatInt(27), and empty text disables add.
            0 -> return (p1 as UiState).copy(
                name = text,
                // remaining characters out of the 32 allowed
                symbolsLeft = formatInt(32 - text.length),
                isAddEnabled = text.isNotEmpty(),
            )
            else -> {
                p1 as TabUiState
                return TabUiState(false, text, null)
            }
        }

    }
}
