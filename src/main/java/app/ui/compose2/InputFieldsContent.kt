/*
 * Draws a full-width row of six equal boxes that together show up to six characters of text, one
 * character per box. Each invocation either skips the group or emits a row layout node, then six
 * box nodes inside a replace group, and each box holds a text composable. valueState and the
 * focused flag decide each box's border colour. A remembered interaction source and click callback
 * make the whole row clickable when enabled is true. Nodes open and close in nested order: the row
 * node, then the replace group, then each box node, and back out in reverse.
 */
package app.ui.compose2

import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.callbacks2.BackgroundModifiers
import app.callbacks2.Clickable
import app.callbacks2.OffsetUtils
import app.esim.theme.EsimColors
import androidx.compose.foundation.layout.Arrangement
import app.ui.compose3.BoxLayout
import app.ui.compose3.RowMeasurePolicy
import app.ui.compose3.SizeModifiers
import app.ui.compose3.WeightModifier
import app.ui.draw.ModifierPadding
import kotlin.jvm.functions.Function3
import checks.Preconditions
import color.ColorValue
import com.velrato.core.ui.compose.input.borderWidth
import com.velrato.core.ui.compose.input.cornerRadius
import com.velrato.core.ui.compose.input.fieldHeight
import com.velrato.core.ui.compose.input.fieldSpacing
import app.runtime.ComposerErrors
import app.runtime.ComposerSetters
import androidx.compose.runtime.MutableState
import dimensions.Dimensions2
import factories.InteractionSourceFactory
import androidx.compose.ui.focus.FocusRequester
import input.KeyboardController
import interaction.InteractionSource
import material.TextComposable
import androidx.compose.ui.text.TextStyle

class InputFieldsContent(
    val text: String,
    val enabled: Boolean,
    val shape: KeyboardController,
    val valueState: MutableState<Boolean>,
    val textStyle: FocusRequester,
    val focused: Boolean,
    val colors: EsimColors,
    val textFieldStyle: TextStyle
) : Function3<Function2<*, *, *>, Composer, Int, Unit> {
    override fun invoke(scope: Function2<*, *, *>, composer: Composer, changedFlags: Int) {
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
            // Reading the state during composition ties this row to it, so a change of valueState
            // recomposes the row.
            val isFocused: Boolean = valueState.value
            // This is the index of the next empty cell while valueState is true and text is
            // shorter than six; for example, "123" gives 3. Otherwise it is -1, which matches none
            // of the cells 0 to 5.
            val activeIndex: Int =
                if (isFocused && text.length < 6) text.length else -1
            val rowModifier: Modifier = SizeModifiers.fillMaxWidth(Modifier, 1.0f)
            val remembered = composer.rememberedValue()
            // The slot holds the interaction source from an earlier pass, and a new one is created
            // only when the slot is Composer.Empty.
            val interactionSource =
                (if (remembered == Composer.Empty) InteractionSourceFactory.create(composer) else remembered) as InteractionSource
            // The click callback is rebuilt and stored on the first pass or whenever shape differs
            // from the previous composition, so a change of shape always gets a fresh callback.
            val changed = composer.changed(shape)
            var onClick = composer.rememberedValue()
            if (changed || onClick == Composer.Empty) {
                onClick = ActionRunner(0, shape, textStyle)
                composer.updateRememberedValue(onClick)
            }
            // The click area is the whole full-width row, so enabled turns clicking on or off for
            // all six cells together.
            val clickableModifier: Modifier =
                Clickable.clickable(rowModifier, interactionSource, null, enabled, null, null, onClick as () -> Unit, 24)
            // Cells are laid out with fieldSpacing between them and are centred vertically.
            val rowPolicy = RowMeasurePolicy.create(
                Arrangement.spacedBy(fieldSpacing),
                Alignment.centerVertically,
                composer,
                6
            )
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = ComposedModifierKt.c(composer, clickableModifier)
            val rowConstructor = ComposeUiNode.Constructor
            // Without an applier the node cannot be emitted, so the error is reported and a
            // NullPointerException is thrown.
            if (composer.applier == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and the setters below update its policy, locals, key hash and modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
            ComposerSetters.set(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            ComposerSetters.set(composer, rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
            ComposerSetters.set(composer, rowMaterialized, ComposeUiNode.SetModifier)
            // This group wraps all six cells and must be closed before the row node ends.
            composer.startReplaceGroup(1427683852)
            // Six cells, one per character; the next empty cell gets the accent border while focused.
            for (index in 0 until 6) {
                // When focused is true, every cell takes the error colour. Otherwise only the cell
                // at activeIndex gets the accent colour, and the rest get a transparent border.
                val borderColor: Long =
                    if (focused) colors.error else if (index == activeIndex) colors.accent else ColorValue.transparent
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                // Giving each cell weight 1 with fill splits the width left after spacing equally
                // among the six cells.
                val cellModifier: Modifier = SizeModifiers.height(WeightModifier(1.0f, true), fieldHeight)
                val corner = cornerRadius
                // Clipping to the rounded shape before drawing the background keeps the fill
                // inside the corners. The border then wraps the result with the same radius.
                val backgroundModifier: Modifier = BackgroundModifiers.background(
                    ModifierPadding.clip(cellModifier, Dimensions2.rounded(corner)),
                    colors.inputBackground,
                    androidx.compose.ui.graphics.h_2.a
                )
                val borderModifier: Modifier =
                    OffsetUtils.border(borderWidth, borderColor, Dimensions2.rounded(corner), backgroundModifier)
                // Each box centres its single character.
                val boxPolicy = BoxLayout.measurePolicy(Alignment.center, false)
                val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = ComposedModifierKt.c(composer, borderModifier)
                val boxConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposerErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                ComposerSetters.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposerSetters.set(composer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                ComposerSetters.set(composer, boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                ComposerSetters.set(composer, boxMaterialized, ComposeUiNode.SetModifier)
                // Cells past the end of text show an empty string; for example, text "12" leaves
                // cells 2 to 5 blank. Characters after the sixth are never shown.
                val character: String = text.getOrNull(index)?.toString() ?: ""
                TextComposable.text(
                    character,
                    null,
                    colors.textPrimary,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textFieldStyle,
                    composer,
                    0,
                    0,
                    131066
                )
                // Closing this cell's node here makes the next cell a sibling rather than a child.
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            // When the group is skipped, the nodes from the previous composition stay as they
            // were.
            composer.skipToGroupEnd()
        }
    }
}
