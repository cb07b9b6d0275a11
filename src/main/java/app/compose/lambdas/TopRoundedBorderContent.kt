/*
 * Renders a full-width column that holds a label, the balance section and, only when discounts are
 * visible, the discount section, all driven by one RenewUiState. The column's measure policy,
 * locals, key hash and padded modifier are set before any child is composed. The column is closed
 * with composer.w after the last child. When the flag check at the top fails, no children are
 * composed and composer.O runs instead.
 */
package app.compose.lambdas

import I.R0_2
import I.x0_2
import I.x_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import l0.c1_2
import app.functions.RenewUiState

class TopRoundedBorderContent(
    @JvmField val state: RenewUiState,
    @JvmField val content: (Any?) -> Any?
) : am.n_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.a_2
        val flags = p3 as Int
        // Only bits 0 and 4 of flags are read. For example, flags 16 passes false as the second
        // argument, and flags 17 passes true.
        if (composer.t(flags and 1, (flags and 0x11) != 16)) {
            val companion = androidx.compose.ui.d_2.a_2.a
            val modifier = R0_2.c(companion, 1.0f)
            // The same 20 is used above the column content and above the discount section.
            val topPadding = 20f
            val padded = x0_2.h(x0_2.j(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13), ScreenHorizontalPadding, 0.0f, 2)
            val measurePolicy = x_2.a(I.c_2.c, C0.b_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.o().hashCode()
            val localMap = composer.q()
            val materialized = ComposedModifierKt.c(composer, padded)
            val factory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
            // A null from l() stops composition here: l0.j_2.b() runs and a NullPointerException
            // is thrown before J is called.
            if (composer.l() == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            // Emits the column node and sets its measure policy, locals, key hash and modifier.
            composer.J()
            // The result of h() decides between passing the factory to N and calling r.
            if (composer.h()) {
                composer.N(factory)
            } else {
                composer.r()
            }
            c1_2.c(composer, measurePolicy, ComposeUiNode.Companion.g)
            c1_2.c(composer, localMap, ComposeUiNode.Companion.f)
            c1_2.c(composer, compositeKeyHash, ComposeUiNode.Companion.j)
            c1_2.b(composer, ComposeUiNode.Companion.k)
            c1_2.c(composer, materialized, ComposeUiNode.Companion.d)
            UppercaseLabel(h1.f_2.b(2131886784, composer), null, composer, 0)
            val balanceModifier = x0_2.j(companion, 0.0f, 10f, 0.0f, 0.0f, 13)
            val uiState = state
            BalanceSection(uiState, balanceModifier, composer, 48)
            if (uiState.discounts.isVisible) {
                // Each branch calls Y with its own key and ends with S; the hidden branch does
                // nothing between them.
                composer.Y(535442003)
                val discountModifier = x0_2.j(companion, 0.0f, topPadding, 0.0f, 0.0f, 13)
                DiscountSection(uiState, content, discountModifier, composer, 384)
                composer.S()
            } else {
                composer.Y(535733186)
                composer.S()
            }
            // w is called last, after every child and after both discount branches, matching the J
            // call above.
            composer.w()
        } else {
            composer.O()
        }
        return Unit
    }
}
