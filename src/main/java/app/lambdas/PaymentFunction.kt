/*
 * Picks one of six small conversions by kind: packing a rounded size into a z1.n_2, two
 * CommonInjector lookups, creating an l1.m0_2, and resetting fields on the toggle, call and top-up
 * states.
 */
package app.lambdas

import app.phonedial.CallUiState
import app.toggle.ToggleState
import topup.subscriptions.TopUpSubscriptionsUiState
import com.renbero.msdk.core.di.CommonInjector

class PaymentFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val o = it as A.l_2
                // Rounds each coordinate and clamps negatives to 0, then packs a into the high 32
                // bits and b into the low 32 bits. For example, (3.6, -2.1) gives width 4 and
                // height 0, so 4 shl 32 = 17179869184.
                val px = Math.round(o.a)
                val width = if (px < 0) 0 else px
                val py = Math.round(o.b)
                val height = if (py >= 0) py else 0
                return z1.n_2((height.toLong() and 4294967295L) or (width.toLong() shl 32))
            }
            1 -> {
                return CommonInjector.D(it as Un.g_2)
            }
            2 -> {
                val s = it as ToggleState
                return s.copy(shown = false)
            }
            3 -> {
                val s = it as CallUiState
                return s.copy(errorMessage = "-")
            }
            4 -> {
                // A null string throws at !!.
                val p = it as String?
                return l1.m0_2(p!!)
            }
            else -> {
                val s = it as TopUpSubscriptionsUiState
                return s.copy(isLoading = false)
            }
        }
    }
}
