/*
 * Forwards values to the captured function: selector 0 hands the function and argument to a, and
 * any other selector wraps the string in a CouponChanged action.
 */
package app.functions2

import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountAction
import com.renbero.msdk.core.network.networkConfiguration.a
import nl.g_2

internal class StringEventForwarder(private val function: (Any?) -> Any?, private val selector: Int) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val s: String
        when (selector) {
            0 -> return a(function, value as g_2)
            else -> {
                s = value as String
                val action = TopUpAmountAction.CouponChanged(s)
                function(action)
                // The action is sent only for its effect, so Unit is returned.
                return Unit
            }
        }
    }
}
