/*
 * Fills an AnimatedVisibility scope with one layout node. The node is created or reused and given
 * its measure policy, composition locals, key hash and modifier. InfoText and a 20-unit spacer are
 * then emitted as its children, and endNode closes it.
 */
package app.menu

import I.R0_2
import I.U0_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import info.InfoText
import app.runtime.ComposerSetters

/** Content of an AnimatedVisibility: the info text followed by a 20-unit spacer. */
class AnimatedInfoContent(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val description: String,
    @JvmField val detail: String
) : am.n_2<z.f_2, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(scope: z.f_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        // This policy is applied to the node further down through ComposerSetters.set with
        // ComposeUiNode.SetMeasurePolicy.
        val maybeCachedBoxMeasurePolicy = I.x_2.a(I.c_2.c, C0.b_2.a_2.m, composer, 0)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val currentComposition = composer.currentCompositionLocalMap
        val modifierCompanion = androidx.compose.ui.Modifier
        val foldedChildren = ComposedModifierKt.c(composer, modifierCompanion)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            l0.j_2.b()
        }
        // createNode runs only while the composer is inserting; on recomposition useNode keeps the
        // node already in place, and the setters below then update it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        ComposerSetters.set(composer, maybeCachedBoxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposerSetters.set(composer, currentComposition, ComposeUiNode.SetResolvedCompositionLocals)
        val function2 = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs from the
        // current hash.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            c0.e_2.d(currentCompositeKeyHash, composer, currentCompositeKeyHash, function2)
        }
        ComposerSetters.set(composer, foldedChildren, ComposeUiNode.SetModifier)
        InfoText(title, subtitle, description, detail, composer, 0)
        // The spacer goes inside the same node, after the text, so the 20 units follow the info
        // text.
        U0_2.a(composer, R0_2.i(modifierCompanion, 20f))
        composer.endNode()
    }
}
