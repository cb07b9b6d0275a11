package app.ui.layout3

import actions.ActionContentLambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import app.callbacks2.BorderModifierFactory
import kotlin.jvm.functions.Function3
import graphics.ImageBitmap
import images.ImageContentLambda
import lambdas.ComposableLambdas
import app.ui.compose3.BoxLayout
import app.ui.compose3.PaddingModifiers
import app.ui.compose3.PaddingValues2
import app.ui.compose3.SizeModifiers
import app.runtime.ComposerErrors
import app.runtime.ComposerSetters
class BoxConstraintsContent(
    @JvmField val reservedWidth: Int,
    @JvmField val density: Density,
    @JvmField val content: ImageBitmap,
    @JvmField val slot: () -> Unit
) : Function3<PaddingValues2, Composer, Int, Unit> {
    override fun invoke(scope: PaddingValues2, composer: Composer, flags: Int) {
        // When bits 1–2 of flags are clear, they are filled from composer.changed(scope): 4 if it
        // returns true, 2 otherwise.
        val modifiedFlags = if (flags and 6 == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
        // If this returns false, the else branch calls composer.skipToGroupEnd() and no node or children are
        // emitted.
        if (composer.shouldExecute((modifiedFlags and 19) != 18, modifiedFlags and 1)) {
            val maxHeight = Constraints.maxHeight(scope.packedSize)
            // The packed height minus reservedWidth; with height 100 and reservedWidth 120 this is
            // -20, which the next line clamps to 0.
            val availableWidth = maxHeight - reservedWidth
            val clampedWidth = if (availableWidth < 0) 0 else availableWidth
            // Bottom padding is the same reservedWidth pixels converted through density, keeping
            // that band clear below the box.
            val paddingModifier = PaddingModifiers.padding(
                BorderModifierFactory.create(SizeModifiers.fill, BorderModifierFactory.remember(composer)),
                start = 0f,
                top = 0f,
                end = 0f,
                bottom = density.toDp(reservedWidth),
                mask = 7
            )
            val boxLayout = BoxLayout.measurePolicy(Alignment.Companion.defaultAlignment, false)
            val recomposerId = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val compositionScope = composer.currentCompositionLocalMap
            val propagatedModifier = ComposedModifierKt.c(composer, paddingModifier)
            val composeUiNode = ComposeUiNode.Constructor

            // A null from composer.applier ends here with invalidApplier() and a NullPointerException,
            // before J() opens a node.
            if (composer.applier == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // composer.inserting selects between creating the node with N() and reusing it with r(); the
            // setters below run in both cases.
            if (composer.inserting) {
                composer.createNode(composeUiNode)
            } else {
                composer.useNode()
            }
            // Node setters must follow node creation or reuse and come before ContentLayout emits
            // children; composer.endNode() closes the node afterwards.
            ComposerSetters.set(composer, boxLayout, ComposeUiNode.SetMeasurePolicy)
            ComposerSetters.set(composer, compositionScope, ComposeUiNode.SetResolvedCompositionLocals)
            ComposerSetters.set(composer, recomposerId, ComposeUiNode.SetCompositeKeyHash)
            ComposerSetters.set(composer, propagatedModifier, ComposeUiNode.SetModifier)

            ContentHeaderLambda.ContentLayout(
                clampedWidth,
                ComposableLambdas.remember(1266736752, ImageContentLambda(content, 3), composer),
                ComposableLambdas.remember(-1571911310, ActionContentLambda(slot, 2, 0.toByte()), composer),
                null,
                composer,
                224688
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
