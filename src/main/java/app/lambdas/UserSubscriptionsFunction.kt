/*
 * Picks one of eight conversions by kind: packing rounded coordinates into a z1.k_2, a semantics
 * update, a CommonInjector lookup, flipping a toggle, an Rn lookup, two state resets, and mapping
 * a list of subscription responses into billing DTOs.
 */
package app.lambdas

import androidx.compose.ui.semantics.SemanticsProperties
import app.auth.verification.ConfirmUiState
import app.subscriptions2.SubscriptionBillingDto
import app.subscriptions2.toCardDto
import app.toggle.ToggleState
import topup.subscriptions.TopUpSubscriptionsUiState
import com.velrato.core_network.data.responses.UserSubscriptionResponse
import com.renbero.msdk.core.di.CommonInjector

class UserSubscriptionsFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val o = it as A.l_2
                // Unlike PaymentFunction kind 0, this does not clamp. b keeps only its low 32
                // bits, while a negative a sets the sign bits. For example, (-1.4, 2.6) packs to
                // (-1 shl 32) or 3.
                return z1.k_2((Math.round(o.a).toLong() shl 32) or (Math.round(o.b).toLong() and 4294967295L))
            }
            1 -> {
                val s = it as j1.z_2
                s.a(SemanticsProperties.c, j1.k_2.c)
                return Unit
            }
            2 -> {
                return CommonInjector.G(it as Un.g_2)
            }
            3 -> {
                val s = it as ToggleState
                // Flips checked on every call, so two calls restore the original value.
                return s.copy(checked = !s.checked)
            }
            4 -> {
                val s = it as Rn.l_2
                // Passes only the a field of the Rn.l_2 to Rn.j_2.a_2.a.
                return Rn.j_2.a_2.a(s.a)
            }
            5 -> {
                val s = it as ConfirmUiState
                return s.copy(isResending = false)
            }
            6 -> {
                val s = it as TopUpSubscriptionsUiState
                return s.copy(isLoading = false)
            }
            else -> {
                val items = it as List<*>
                // Every item must be a UserSubscriptionResponse, or the cast throws. A missing
                // currency defaults to "USD", and the card goes through toCardDto only when it is
                // present.
                return items.map { item ->
                    val s = item as UserSubscriptionResponse
                    SubscriptionBillingDto(
                        id = s.id,
                        price = s.price,
                        currency = s.currency ?: "USD",
                        card = s.card?.toCardDto()
                    )
                }
            }
        }
    }
}
