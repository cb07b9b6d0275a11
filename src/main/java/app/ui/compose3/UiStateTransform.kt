/*
 * Applies block in one of two ways chosen by kind. Kind 0 passes block and the key "offset" to a
 * call on the input's a field and returns Unit. Any other kind rebuilds a NumberUiState's tabs map
 * so that each CapabilityTabUiState entry holds block's result on its old tab state, or on a new
 * TabUiState where the entry was missing.
 */
package app.ui.compose3

import app.numbers.NumberUiState
import app.numbers.TabUiState
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState

class UiStateTransform(
    val block: (Any) -> Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any = when (kind) {
        0 -> {
            (input as d1.W_2).a.b(block, "offset")
            Unit
        }

        else -> {
            val current = input as NumberUiState
            val oldTabState = current.tabs
            current.copy(tabs = buildMap {
                CapabilityTabUiState.entries.forEach {
                    set(it, block((oldTabState[it] ?: TabUiState())) as TabUiState)
                }
            })
        }
    }
}
