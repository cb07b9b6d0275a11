/*
 * Draws a coupon discount row: an icon, then a column holding a label and an editable text field,
 * then a trailing slot. The field shows valueState's text. Edits go through CouponTextChange with
 * actions and discount. Focus events go to a listener built from discount and focusState. The done
 * key goes to DoneKeyboardAction. The trailing slot shows progress while state.isOpened is set, or
 * an apply label when showBadge is true. Each callback object is rebuilt only when its inputs
 * differ or nothing is stored yet, so otherwise the same instance is reused.
 */
package app.discount3

import C0.b_2
import I.M0_2
import I.R0_2
import I.y0_2
import J0.I0_2
import R.v0_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.coupon.CouponInputState
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimColors
import app.esim.theme.Typography
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.CouponIcon
import h0.T0_2
import h0.c2_2
import input.CouponTextChange
import l0.c1_2
import l0.l0_2
import l1.j0_2

class DiscountRowContent2(
    @JvmField val state: CouponInputState,
    @JvmField val showBadge: Boolean,
    @JvmField val discount: DiscountInputCallbacks,
    @JvmField val modifier: H0.s_2,
    @JvmField val textStyle: j0_2,
    @JvmField val color: Long,
    @JvmField val actions: CouponEditor,
    @JvmField val valueState: l0_2<*>,
    @JvmField val focusState: l0_2<*>,
) : am.n_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as M0_2
        val composer = composerArg as androidx.compose.runtime.a_2
        var changed = changedArg as Int
        // When both bits under mask 6 are clear, bit 4 or bit 2 is set depending on
        // composer.X(scope); for example, changed 0 with X true becomes 4.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.X(scope)) 4 else 2
        }
        // If (changed and 0x13) equals 18, the second argument is false; the body runs only when
        // composer.t returns true, otherwise composer.O() below is called instead.
        if (composer.t(changed and 1, (changed and 0x13) != 18)) {
            CouponIcon(0, composer)
            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
            val columnModifier = scope.a(modifierCompanion, true)
            val spacing = 2f
            val measurePolicy = I.x_2.a(I.c_2.g(spacing), b_2.a_2.m, composer, 6)
            val compositeKeyHash = composer.o().hashCode()
            val localMap = composer.q()
            val materialized = ComposedModifierKt.c(composer, columnModifier)
            val factory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
            // emits the column node that holds the label and the text field
            if (composer.l() == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            // composer.J() opens the node and composer.w() after the text field closes it, so the
            // label and field sit inside this column.
            composer.J()
            // composer.h() chooses between building the node through factory and calling
            // composer.r().
            if (composer.h()) {
                composer.N(factory)
            } else {
                composer.r()
            }
            // These five calls attach the measure policy, local map, hash and materialized
            // modifier, and must stay between J and w.
            c1_2.c(composer, measurePolicy, ComposeUiNode.Companion.g)
            c1_2.c(composer, localMap, ComposeUiNode.Companion.f)
            c1_2.c(composer, compositeKeyHash, ComposeUiNode.Companion.j)
            c1_2.b(composer, ComposeUiNode.Companion.k)
            c1_2.c(composer, materialized, ComposeUiNode.Companion.d)
            val placeholder = h1.f_2.b(2131886865, composer)
            val typographyLocal = Typography.LocalTypography
            val labelStyle = (composer.M(typographyLocal) as Typography.TextStyles).regular14
            val colorsLocal = EsimColorDefaults.LocalColors
            c2_2.c(
                placeholder, null, (composer.M(colorsLocal) as EsimColors).textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0,
                labelStyle, composer, 0, 0, 131066
            )
            val finalText = valueState.value as q1.C_2
            val fieldModifier = H0.v_2.a(R0_2.c(modifierCompanion, 1.0f), modifier)
            val discountChanged = composer.X(discount)
            var focusListener = composer.D()
            val empty = androidx.compose.runtime.a_2.a_3.a
            // Only a change in discount or an empty slot rebuilds the listener, so focusState is
            // captured once per discount.
            if (discountChanged || focusListener === empty) {
                focusListener = y0_2(3, discount, focusState)
                composer.u(focusListener)
            }
            val focusedModifier = H0.d_2.a(fieldModifier, focusListener as Function1<Any?, Unit>)
            // Kotlin's `or` on Booleans evaluates both sides, so composer.X and composer.f both
            // run on every pass.
            val styleChanged = composer.X(textStyle) or composer.f(color)
            var fieldStyle = composer.D()
            if (styleChanged || fieldStyle === empty) {
                fieldStyle = j0_2.a(textStyle, color, 0L, null, null, null, 0L, null, 0, 0, 0L, null, null, 0, 16777214)
                composer.u(fieldStyle)
            }
            val cursorBrush = I0_2((composer.M(colorsLocal) as EsimColors).textPrimary)
            val keyboardOptions = v0_2(0, 7, 116)
            // DoneKeyboardAction captures showBadge, so with showBadge false the done key does
            // nothing.
            val applyChanged = composer.b(showBadge) or composer.X(discount)
            var doneAction = composer.D()
            if (applyChanged || doneAction === empty) {
                doneAction = DoneKeyboardAction(showBadge, discount)
                composer.u(doneAction)
            }
            val keyboardActions = R.u0_2(doneAction as Function1<Any?, Unit>, null, 62)
            // actions goes through composer.F, whereas discount goes through composer.X as in the
            // other checks.
            val changeChanged = composer.F(actions) or composer.X(discount)
            var valueChange = composer.D()
            if (changeChanged || valueChange === empty) {
                valueChange = CouponTextChange(actions, discount, valueState, 2)
                composer.u(valueChange)
            }
            // The displayed value and the decoration both come from valueState, so both follow the
            // same state.
            R.p_2.b(
                finalText, valueChange as Function1<Any?, Unit>, focusedModifier, false, fieldStyle as j0_2,
                keyboardOptions, keyboardActions, true, 0, 0, null, null, cursorBrush,
                v0.e_2.b(621360774, TextFieldDecorator(valueState), composer), composer, 102236160, 196608, 15896
            )
            composer.w()
            // trailing slot: progress while busy, the apply button, or nothing
            if (state.isOpened) {
                composer.Y(1314486476)
                T0_2.a(
                    R0_2.i(modifierCompanion, 20f), (composer.M(colorsLocal) as EsimColors).progress, spacing, 0L, 0,
                    0.0f, composer, 390
                )
                composer.S()
            } else if (showBadge) {
                composer.Y(1314713675)
                // The tap on this uppercased label calls discount.onApply, the same callback the
                // done key uses.
                val applyText = h1.f_2.b(2131886237, composer).uppercase()
                val applyStyle = (composer.M(typographyLocal) as Typography.TextStyles).bold13
                val applyColor = (composer.M(colorsLocal) as EsimColors).textAccent
                c2_2.c(
                    applyText, C.C_2.d(modifierCompanion, false, null, j1.l_2(0), discount.onApply, 11), applyColor,
                    0L, 0L, null, 0L, 0, false, 0, 0, applyStyle, composer, 0, 0, 131064
                )
                composer.S()
            } else {
                composer.Y(1315038927)
                composer.S()
            }
        } else {
            composer.O()
        }
        return Unit
    }
}
