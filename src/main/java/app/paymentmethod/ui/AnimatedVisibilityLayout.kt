/*
 * Composable body that emits one layout node and runs content inside it. It builds a full-width
 * modifier padded by 20 on the start, end and bottom, then writes the measure policy, the current
 * composition locals, the composite key hash and the materialized modifier to the node. The top
 * padding is 5 when compact and expanded are both true, 0 when only compact is true, and 10
 * whenever compact is false. The node is created when the composer is inserting and reused
 * otherwise.
 */
package app.paymentmethod.ui

import C0.b_2
import I.B_2
import I.R0_2
import I.c_2
import I.x0_2
import I.x_2
import am.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import c0.e_2
import app.runtime.ComposerSetters
import l0.j_2
import z.f_2

class AnimatedVisibilityLayout(
    val compact: Boolean,
    val expanded: Boolean,
    val content: ComposableLambdaImpl,
) : n_2<f_2, Composer, Int, Unit> {
    override fun invoke(
        scope: f_2,
        composer: Composer,
        changed: Int,
    ) {
        // Full-width modifier padded by 20 except at the top, whose padding depends on the flags
        val animationModifier =
            x0_2.i(
                R0_2.c(androidx.compose.ui.Modifier.Companion, 1f),
                20f,
                (if (compact) if (expanded) 5 else 0 else 10).toFloat(),
                20f,
                20f,
            )
        val layoutMeasurePolicy =
            x_2.a(
                c_2.c,
                b_2.a_2.m,
                composer,
                0,
            )
        // The hash is read here so it can later be compared with the remembered value and written
        // to the node.
        val startRestartGroupResult = composer.compoundKeyHash
        val currentPositionalMap =
            composer.currentCompositionLocalMap
        val materializedModifier =
            ComposedModifierKt.c(
                composer,
                animationModifier,
            )
        val layoutNodeConstructor = ComposeUiNode.Constructor
        // Emit the layout node, creating it on insert or reusing the existing one
        if (composer.applier == null) {
            j_2.b()
        }
        // This must be paired with the endNode call below, and every set between the two targets
        // this node. Returning early would leave the node open.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(layoutNodeConstructor)
        } else {
            composer.useNode()
        }
        ComposerSetters.set(
            composer,
            layoutMeasurePolicy,
            ComposeUiNode.SetMeasurePolicy,
        )
        ComposerSetters.set(
            composer,
            currentPositionalMap,
            ComposeUiNode.SetResolvedCompositionLocals,
        )
        val setCompositeKeyHashFn: (ComposeUiNode, Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
        // The hash is written only on insertion or when composer.rememberedValue() no longer equals
        // startRestartGroupResult, so an unchanged value is not written again.
        if (composer.inserting ||
            composer.rememberedValue() != startRestartGroupResult
        ) {
            e_2.d(startRestartGroupResult, composer, startRestartGroupResult, setCompositeKeyHashFn)
        }
        ComposerSetters.set(
            composer,
            materializedModifier,
            ComposeUiNode.SetModifier,
        )
        // content runs inside the open node, with B_2.a as its scope and 6 as its changed flags.
        content.invoke(B_2.a, composer, 6)
        composer.endNode()
    }
}
