/*
 * Single-argument callback whose behaviour is picked by selector, across eight unrelated cases. It
 * forwards coupon text, an email edit or a tab choice to its handler, draws a Drawable into a draw
 * scope, places a captured value at offset 0,0, builds updated copies of chat state and chat
 * messages, and fills an additional payment field with the customer's email. Cases 3 and 5 return
 * the new copy, and every other case returns Unit. Each case casts captured and p1 to its own
 * types, so the selector must match what was captured.
 */
package app.compose.lambdas

import android.graphics.drawable.Drawable
import app.chat.ChatMessageEntry
import app.chat.SendStatus
import chatscreen.UiState
import com.velrato.core.payment.internal.ui.launcher.EcommpayLaunchArgs
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions
import com.velrato.feature_auth.presentation.signup.SignUpAction
import com.velrato.feature_auth.presentation.signup.SignUpViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.ecommpay.msdk.ui.EcmpAdditionalField
import com.ecommpay.msdk.ui.EcmpAdditionalFieldType
import kotlin.math.roundToInt

class MultiActionLambda(@JvmField val captured: Any?, @JvmField val selector: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val function = captured as (Any?) -> Any?
                val s = p1 as String
                function.invoke(RenewNumberActions.OnCouponChanged(s))
                return Unit
            }
            1 -> {
                val drawable = captured as Drawable?
                val drawScope = p1 as L0.e_2
                // A null drawable draws nothing and returns early.
                if (drawable == null) return Unit
                val canvas = drawScope.w1().a()
                // The size is packed: width in the high 32 bits, height in the low 32 bits.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.c() shr 32).toInt()).roundToInt(),
                    Float.fromBits((drawScope.c() and 0xffffffffL).toInt()).roundToInt()
                )
                // The bounds set just above come from the rounded size, so a 99.6 by 40.2 scope
                // gives bounds of 0, 0, 100, 40 and the drawable fills the whole scope.
                drawable.draw(J0.E_2.a(canvas))
            }
            2 -> {
                val placeable = captured as androidx.compose.ui.layout.q_2
                androidx.compose.ui.layout.q_2.a_2.w(p1 as androidx.compose.ui.layout.q_2.a_2, placeable, 0, 0)
            }
            3 -> {
                val list = captured as ArrayList<ChatMessageEntry>
                val uiState = p1 as UiState
                return uiState.copy(chatItems = list)
            }
            4 -> {
                val viewModel = captured as SignUpViewModel
                val s = p1 as String
                viewModel.onAction(SignUpAction.OnEmailChanged(s))
            }
            5 -> {
                val status = captured as SendStatus
                val entry = p1 as ChatMessageEntry
                // Only status changes. The caller gets the copy and must use it in place of the
                // old entry.
                return entry.copy(status = status)
            }
            6 -> {
                val model = captured as MobileDataMainViewModel
                val state = p1 as ActiveExpiredTabUiState
                model.handleAction(MobileDataAction.OnTabSelected(state))
            }
            else -> {
                val args = captured as EcommpayLaunchArgs
                val field = p1 as EcmpAdditionalField
                // The field is changed in place. args.customer.email is read on each call, not
                // when the lambda is built.
                field.type = EcmpAdditionalFieldType.CUSTOMER_EMAIL
                field.value = args.customer.email
            }
        }
        return Unit
    }
}
