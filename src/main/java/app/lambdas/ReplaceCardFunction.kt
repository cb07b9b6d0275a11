/*
 * Picks one of twelve small conversions by kind: unpacking a z1.n_2 into two floats, a
 * CommonInjector lookup, a semantics update, state copies for the toggle, sign-in, confirm and
 * top-up screens, reading the session value, and mapping a replace-card response.
 */
package app.lambdas

import android.content.Context
import app.auth.verification.ConfirmUiState
import app.auth.verification.copyWithCooldown
import app.session.SessionState
import app.signin.SignInUiState
import app.subscriptions2.ReplaceCardDto
import app.toggle.ToggleState
import topup.subscriptions.TopUpSubscriptionsUiState
import com.velrato.core_network.data.responses.ReplaceCardResponse
import com.renbero.msdk.core.di.CommonInjector

class ReplaceCardFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val packed = (it as z1.n_2).a
                // Reverses the packing of PaymentFunction kind 0: the high 32 bits become the
                // first float and the low 32 bits the second. For example, 17179869184 gives (4f,
                // 0f). A low half at or above 2^31 turns into a negative value through toInt.
                return A.l_2((packed shr 32).toInt().toFloat(), (packed and 4294967295L).toInt().toFloat())
            }
            1 -> {
                return CommonInjector.H(it as Un.g_2)
            }
            2 -> {
                val s = it as j1.z_2
                // Passes the fixed text "Delete" to b_2.f together with the semantics receiver.
                androidx.compose.ui.semantics.b_2.f(s, "Delete")
                return Unit
            }
            3 -> {
                val s = it as ToggleState
                return s.copy(shown = true)
            }
            4 -> {
                // This branch can return null if value is null, which is why invoke here returns
                // Any?.
                return (it as SessionState).value
            }
            5 -> {
                val s = it as SignInUiState
                return s.copy(isLoading = true)
            }
            6 -> {
                // Kinds 6 and 8 only check the type by casting, which throws ClassCastException on
                // a mismatch, and otherwise do nothing.
                it as String
                return Unit
            }
            7 -> {
                val s = it as ConfirmUiState
                // Resets the cooldown to 0 through the copyWithCooldown extension rather than
                // through copy.
                return s.copyWithCooldown(0)
            }
            8 -> {
                it as j1.z_2
                return Unit
            }
            9 -> {
                val s = it as TopUpSubscriptionsUiState
                return s.copy(isLoading = false)
            }
            10 -> {
                val s = it as ReplaceCardResponse
                return ReplaceCardDto(payUrl = s.payUrl)
            }
            else -> {
                // The Context is only checked by the cast; the result is always an empty list.
                it as Context
                return emptyList<Any>()
            }
        }
    }
}
