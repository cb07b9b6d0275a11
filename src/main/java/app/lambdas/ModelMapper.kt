/*
 * Depending on kind, produces list item keys, packed Longs or UI state copies from its single
 * argument.
 */
package app.lambdas

import A.k_2
import A.l_2
import app.auth.verification.ConfirmUiState
import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorItem
import com.renbero.msdk.core.di.CommonInjector

class ModelMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> z1.g_2((p1 as k_2).a)
        1 -> CommonInjector.f(p1 as Un.g_2)
        // Section titles are keyed by their text and plan cards by their item id.
        2 -> when (val plansItem = p1 as ElleDorItem) {
            is ElleDorItem.SectionTitle -> plansItem.text
            is ElleDorItem.PlanCard -> plansItem.item.id
        }
        3 -> (p1 as app.compose2.X_2).let { state ->
            val text = state.g.b
            val secondInt = (state.f and 0xffffffffL).toInt()
            // A result of -1 gives null. Otherwise the offset is made relative to the low 32 bits
            // of f, so 12 against 8 gives q1.e_2(0, 4).
            R.E0_2.a(secondInt, text).takeIf { it != -1 }?.let { nextOffset -> q1.e_2(0, nextOffset - secondInt) }
        }
        4 -> (p1 as ConfirmUiState).copy(isConfirming = false)
        5 -> (p1 as l_2).let { I0.d_2((it.a.toRawBits().toLong() shl 32) or (it.b.toRawBits().toLong() and 0xffffffffL)) }
        else -> (p1 as app.state.UiState).copy()
    }
}
