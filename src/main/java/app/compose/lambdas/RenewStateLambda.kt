/*
 * Forwards a one-argument event to callback only when a condition holds. Selector 0 sends a period
 * click only while cards are enabled, and any other selector reports p1 only when it differs from
 * the captured value. Every case returns Unit.
 */
package app.compose.lambdas

import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions
import app.functions.RenewUiState

class RenewStateLambda(
    @JvmField val selector: Int,
    @JvmField val captured: Any?,
    @JvmField val callback: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val state = captured as RenewUiState
                val intValue = p1 as Int
                if (state.areCardsEnabled) {
                    val action = RenewNumberActions.OnPeriodClick(intValue)
                    callback.invoke(action)
                }
            }
            else -> {
                val previous = captured as q1.C_2?
                val current = p1 as q1.C_2?
                if (previous != current) {
                    // The check uses equals, so going from null to null sends nothing.
                    callback.invoke(current)
                }
            }
        }
        return Unit
    }
}
