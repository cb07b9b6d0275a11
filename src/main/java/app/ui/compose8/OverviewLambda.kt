/*
 * Holds two three-argument composable bodies chosen by mode. Mode 0 wraps an inner composable
 * lambda and works out whether the supplied innerTextField changed before running or skipping it.
 * Any other mode emits a layout node by hand: it gets a column measure policy, then starts or
 * reuses the node. It writes the policy, composition locals, key hash and modifier into the node,
 * emits the children, and closes it. Both modes return Unit.
 */
package app.ui.compose8

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.core.ApplierChecks
import app.core.NodeUpdates
import kotlin.jvm.functions.Function3
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.ui.compose3.ColumnPolicies
import app.ui.compose3.SizeModifiers
import app.ui.compose3.SpacerComposables
import app.ui.support.KeyHashUpdates
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.views.common.ExpandablePaymentOverviewKt

class OverviewLambda(@JvmField val content: Any?, @JvmField val mode: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val inner = content as ComposableLambdaImpl
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = p3 as Int
                // If neither bit of 6 is set, the caller gave no change state for innerTextField,
                // so 4 (changed) or 2 (same) is filled in from changedInstance; for example,
                // changed 0 with an unchanged instance becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                // Runs the wrapped content unless the group can be skipped
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Only bits masked by 0xe are forwarded; with changed 2, 2 and 0x13 gives 2,
                    // not 18, so this runs with flags 2.
                    inner.invoke(innerTextField, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // p1 and p3 are unused in this branch.
                val actions = content as SDKActionType?
                val composer = p2 as Composer
                // Emits a column node holding a spacer and the payment overview
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                    Arrangement.top,
                    Alignment.AlignmentCompanion.start,
                    composer,
                    0
                )
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = Modifier
                val materialized = ComposedModifierKt.c(composer, modifier)
                val factory = ComposeUiNode.Constructor
                // A missing applier is reported through ApplierChecks and then a
                // NullPointerException is thrown, before any node is started.
                if (composer.applier == null) {
                    ApplierChecks.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // All node properties are set before any child is emitted. The spacer and the
                // overview both come before the closing composer.endNode().
                NodeUpdates.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                NodeUpdates.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on insert, or when the remembered value differs from the
                // current compoundKeyHash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdates.update(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdates.set(composer, materialized, ComposeUiNode.SetModifier)
                SpacerComposables.Spacer(composer, SizeModifiers.height(modifier, 24f))
                ExpandablePaymentOverviewKt.a(actions, false, composer, 48)
                composer.endNode()
            }
        }
        return Unit
    }
}
