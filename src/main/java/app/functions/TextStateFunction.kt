/*
 * Builds state updates around a captured text: case 0 records it as the coupon input error, and
 * any other case replaces the tab state with a new one holding the text.
 */
package app.functions

import app.coupon.withError
import app.secondphone.state2.TabUiState

class TextStateFunction(
    val text: String,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p0 as RenewNumberSnapshot
                state.copy(
                    couponInput = state.couponInput.withError(text)
                )
            }

            else -> {
                p0 as TabUiState
                // The incoming state is only type-checked; a new TabUiState is built from false,
                // the text and null.
                TabUiState(false, text, null)
            }
        }
    }
}
