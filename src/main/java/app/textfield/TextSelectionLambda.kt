/*
 * Implements a three-argument function whose meaning depends on kind. With kind 0, the arguments
 * are a selection start, end and an rtl flag; the ends are mapped through the node's offset
 * mapping when rtl is false, and the new range goes to the field's onValueChange, returning
 * whether it was applied. Any other kind treats the arguments as composable parameters and emits a
 * layout node with the call and SMS labels of a SpCountryUi.
 */
package app.textfield

import C0.b_2
import I.J0_2
import I.c_2
import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.country.ui.SpCountryUi
import app.onboarding.ui.ScreenTitle
import app.ui.compose3.PaddingModifiers
import kotlin.jvm.functions.Function3
import app.runtime.ComposerSetters
import l0.j_2
import q1.C_2
import textrange.TextRangeHelper

class TextSelectionLambda(val target: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // kind 0 applies a selection change to a text field node; any other kind renders the country option labels
        if (kind == 0) {
            val node = target as TextFieldNode
            var start = p1 as Int
            var end = p2 as Int
            val rtl = p3 as Boolean
            // When rtl is false, both ends pass through offsetMapping.b before any check; when rtl
            // is true, the offsets are used as given.
            if (!rtl) {
                start = node.offsetMapping.b(start)
            }
            if (!rtl) {
                end = node.offsetMapping.b(end)
            }
            // A disabled node rejects the change without touching the manager.
            if (!node.enabled) return false
            val current = node.value.b
            // value.b packs the current range into one Long, with start in the high 32 bits and
            // end in the low 32. For example, 0x0000000300000007 is start 3, end 7, so a request
            // for 3..7 is a no-op returning false.
            if (start == (current shr 32).toInt() && end == (current and 0xffffffffL).toInt()) {
                return false
            }
            // Bounds are checked on the ordered pair, so a reversed request such as 5..2 passes
            // when 5 does not exceed value.a.b's length. Out-of-range requests call w(false) and
            // t(None), then return false.
            val min = minOf(start, end)
            val max = maxOf(start, end)
            if (min < 0 || max > node.value.a.b.length) {
                node.manager.w(false)
                node.manager.t(HandleState.None)
                return false
            }
            // Any rtl request or collapsed range calls w(false) and t(None); a non-empty mapped
            // range calls j(true) instead.
            if (rtl || start == end) {
                node.manager.w(false)
                node.manager.t(HandleState.None)
            } else {
                node.manager.j(true)
            }
            // The new value keeps value.a, swaps in the range from TextRangeHelper.of(start, end),
            // and passes null as its third argument.
            node.state.onValueChange.invoke(C_2(node.value.a, TextRangeHelper.of(start, end), null))
            return true
        }
        val targetUi = target as SpCountryUi
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        // If the composer allows skipping, the whole row is skipped with composer.skipToGroupEnd().
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The same 2f is used as the second padding value and as the gap given to c_2.g for
            // the measure policy.
            val spacing = 2f
            val modifier = PaddingModifiers.paddingEachSideDefault(androidx.compose.ui.Modifier, 0f, spacing, 0f, 0f, 13)
            val measurePolicy = J0_2.a(c_2.g(spacing), b_2.a_2.j, composer, 6)
            val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.c(composer, modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                j_2.b()
            }
            // Node setup runs in a fixed order. The node is started, created when inserting or
            // reused otherwise, and given its measure policy, composition locals, key hash and
            // modifier. Only then are the labels emitted inside it, before endNode closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposerSetters.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            ComposerSetters.set(composer, compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
            ComposerSetters.set(composer, materialized, ComposeUiNode.SetModifier)
            // hasCallsAndSms shows one combined label. Otherwise the call and SMS labels are
            // decided independently, so a country with only SMS gets just that label. Each branch
            // opens its own keyed replace group, even when it emits nothing.
            if (targetUi.hasCallsAndSms) {
                composer.startReplaceGroup(1163849000)
                ScreenTitle(2131886756, 0, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1163966831)
                if (targetUi.hasCall) {
                    composer.startReplaceGroup(1164006790)
                    ScreenTitle(2131886385, 0, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1164110578)
                    composer.endReplaceGroup()
                }
                if (targetUi.hasSms) {
                    composer.startReplaceGroup(1164158473)
                    ScreenTitle(2131886742, 0, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1164259378)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        // Only the rendering path reaches this line, and it returns Unit, while kind 0 always
        // returns a Boolean.
        return Unit
    }
}
