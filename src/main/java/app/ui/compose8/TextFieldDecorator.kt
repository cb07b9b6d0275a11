/*
 * Decorates a text field: it emits a box node with a drawable background, a minimum height and
 * padding, shows a string-resource hint when placeholder is empty, and then runs the inner content
 * p1 inside that node. The node is emitted by hand. The code reads the node's inputs, starts a
 * reusable node, creates or reuses it, writes the measure policy, composition locals, key hash and
 * modifier, and ends the node only after p1 runs, so the field content becomes its child.
 */
package app.ui.compose8

import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.esim.theme.AppColors
import app.ui.compose3.BoxMeasurePolicies
import app.ui.compose3.PaddingModifiers
import app.ui.compose3.SizeModifiers
import app.ui.compose5.DrawableImagesKt
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt
import kotlin.jvm.functions.Function3
import material.TextComponents
import resources.StringResources
import runtime.ApplierChecks
import runtime.NodeUpdater
import androidx.compose.ui.text.TextStyle

class TextFieldDecorator(
    val placeholder: String,
    val textStyle: TextStyle
) : Function3<(Composer, Int) -> Unit, Composer, Int, Unit> {
    override fun invoke(p1: (Composer, Int) -> Unit, p2: Composer, p3: Int) {
        // When bits 1–2 of p3 are both 0, they are set to 4 or 2 depending on p2.changedInstance(p1).
        val changed = if ((p3 and 6) == 0) p3 or (if (p2.changedInstance(p1)) 4 else 2) else p3
        // The body runs only when shouldExecute accepts the masked flags; otherwise the whole
        // group is skipped.
        if (p2.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // The helpers nest so that the resource background comes first, then the minimum
            // height of inputMinHeight, then horizontal and vertical padding.
            val modifier = PaddingModifiers.symmetricPadding(
                SizeModifiers.heightIn(
                    DrawableImagesKt.drawResourceBehind(2131231036, 6, p2, Modifier),
                    ChatDetailsContentKt.inputMinHeight,
                    0f,
                    2
                ),
                ChatDetailsContentKt.inputHorizontalPadding,
                ChatDetailsContentKt.inputVerticalPadding
            )
            val measurePolicy = BoxMeasurePolicies.obtain(ChatDetailsContentKt.inputContentAlignment, false)
            // The key hash, locals and modifier are all gathered before the node starts, then
            // written into it below.
            val keyHash = p2.compositeKeyHashCode.hashCode()
            val localMap = p2.currentCompositionLocalMap
            val materialized = ComposedModifierKt.c(p2, modifier)
            val factory = ComposeUiNode.Constructor
            // A null p2.applier is reported and then throws NullPointerException before J or any node
            // update runs.
            if (p2.applier == null) {
                ApplierChecks.reportInvalidApplier()
                throw NullPointerException()
            }
            // startReusableNode must be balanced by the endNode at the end of this branch; p1 runs
            // between the two.
            p2.startReusableNode()
            // After J, N with the factory runs when p2.inserting is true and r runs otherwise.
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            // Each NodeUpdater.set writes one input into the current node through its
            // ComposeUiNode setter, and the modifier is written last.
            NodeUpdater.set(p2, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(p2, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            NodeUpdater.set(p2, keyHash, ComposeUiNode.SetCompositeKeyHash)
            NodeUpdater.update(p2, ComposeUiNode.Companion.k)
            NodeUpdater.set(p2, materialized, ComposeUiNode.SetModifier)
            // the hint is only shown while the field is empty
            if (placeholder.length == 0) {
                // The hint and the empty branch use different group keys, so switching placeholder
                // between empty and non-empty swaps whole groups.
                p2.startReplaceGroup(-430342218)
                TextComponents.Text(
                    StringResources.get(2131886733, p2),
                    null,
                    AppColors.hint,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    5,
                    0,
                    textStyle,
                    p2,
                    0,
                    24576,
                    114682
                )
                p2.endReplaceGroup()
            } else {
                p2.startReplaceGroup(-429984633)
                p2.endReplaceGroup()
            }
            // Only the 0xe bits of changed, the ones computed for p1, are passed on to it.
            p1.invoke(p2, changed and 0xe)
            p2.endNode()
        } else {
            p2.skipToGroupEnd()
        }
    }
}
