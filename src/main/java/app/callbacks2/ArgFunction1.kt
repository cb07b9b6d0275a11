/*
 * Handles single-argument callbacks, choosing the work by the kind fixed at construction and
 * casting the target and the argument to the types that kind expects. Kind 0 is the scroll-delta
 * handler that SliderScrollState gives its scrollable state. Kind 2 builds an updated UiState for
 * a chosen recipient. Any kind other than 0, 1 or 2 fills EcmpAdditionalFields for a checkout
 * launch. A target or argument of the wrong type fails with ClassCastException.
 */
package app.callbacks2

import app.actions.ActionLambda4
import app.compose.lambdas.MultiActionLambda
import app.compose.lambdas.SignupAndPaymentLambda
import app.dispatch4.DispatchLambda1
import app.esim.qr.ActionMapper
import app.hilt.fragment.UiState
import app.state.LazyListStateHolder
import app.ui.common.DispatchFunction
import app.auth.signup.SignUpLambdas
import com.velrato.core.payment.internal.ui.ecommpay.EcommpayCheckoutActivity
import com.velrato.core.payment.internal.ui.launcher.EcommpayLaunchArgs
import com.ecommpay.msdk.ui.EcmpAdditionalFields
import com.renbero.msdk.core.di.CommonInjector
import org.kodein.di.DI

class ArgFunction1(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val state = target as SliderScrollState
                val floatValue = p as Float
                val offset = state.offset as LazyListStateHolder
                // The stored fractional remainder is added back in, so sub-pixel deltas build up
                // across calls instead of being lost.
                val absolute = offset.current() + floatValue + state.residual
                val clamped = absolute.coerceIn(0.0f, (state.maxValue as LazyListStateHolder).current().toFloat())
                val notClamped = if (absolute == clamped) 1 else 0
                val consumed = clamped - offset.current()
                // The offset moves only in whole steps, and the leftover fraction goes into
                // residual. Example: offset 10, max 100, residual 0.3 and delta 5.4 give absolute
                // 15.7 and consumed 5.7. That rounds to 6, so the offset becomes 16 and residual
                // becomes -0.3.
                val round = Math.round(consumed)
                val newValue = offset.current() + round
                offset.setValue(newValue)
                state.residual = consumed - round
                // An unclamped move reports the whole delta as consumed. A clamped move reports
                // only what fit. Example: offset 98, max 100, delta 5 consumes 2.
                return if (notClamped == 0) consumed else floatValue
            }
            1 -> return CommonInjector.a0(target as CommonInjector, p as DI.b_2)
            2 -> {
                val selected = target as String
                val state = p as UiState
                // Send is enabled only by message text, whatever the recipient. The typed
                // recipient text is cleared once a recipient is picked.
                return state.copy(
                    isSendEnabled = state.msgText.length > 0,
                    recipientText = "",
                    recipientSelected = selected,
                )
            }
            else -> {
                val args = target as EcommpayLaunchArgs
                val fields = p as EcmpAdditionalFields
                val defaultResult = EcommpayCheckoutActivity.DEFAULT_RESULT
                // Each callback is bound to the same launch args. The seven fields are registered
                // in this order, and the call returns Unit.
                fields.field(DispatchLambda1(args, 3))
                fields.field(ActionLambda4(args, 4))
                fields.field(MultiActionLambda(args, 7))
                fields.field(SignupAndPaymentLambda(args, 4))
                fields.field(SignUpLambdas(args, 5))
                fields.field(DispatchFunction(args, 4))
                fields.field(ActionMapper(args, 2))
                return Unit
            }
        }
    }
}
