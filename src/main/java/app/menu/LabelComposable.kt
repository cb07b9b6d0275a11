/*
 * Composes one layout node holding a label whose color depends on focus, isActive and the value
 * and supporting-text states, plus an "(optional)" suffix when isOptional is set. Each color
 * branch runs in its own keyed replace group so branches keep separate slot groups across
 * recompositions. The MutableState fields are read during composition, so changing any of them
 * recomposes this lambda.
 */
package app.menu

import I.J0_2
import J0.i0_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.runtime.ComposerSetters
import androidx.compose.runtime.MutableState
import palette.ColorDefaults
import palette.ColorScheme

/** Field label row: the label text, tinted by state, followed by "(optional)" when not required. */
class LabelComposable(
    @JvmField val text: String,
    @JvmField val colors: ColorScheme,
    @JvmField val isActive: Boolean,
    @JvmField val showValue: Boolean,
    @JvmField val isOptional: Boolean,
    @JvmField val isFocused: MutableState<Boolean>,
    @JvmField val valueState: MutableState<String?>,
    @JvmField val supportingTextState: MutableState<String>
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // A changed value whose low two bits equal 2 means the caller reports nothing new; if the
        // composer is also skipping, the whole body is skipped and the previous output kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val maybeCachedBoxMeasurePolicy = J0_2.a(I.c_2.a, C0.b_2.a_2.j, composer, 0)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentComposition = composer.currentCompositionLocalMap
            val modifierCompanion = androidx.compose.ui.Modifier
            val foldedChildren = ComposedModifierKt.c(composer, modifierCompanion)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                l0.j_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, maybeCachedBoxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposerSetters.set(composer, currentComposition, ComposeUiNode.SetResolvedCompositionLocals)
            val function2 = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                c0.e_2.d(currentCompositeKeyHash, composer, currentCompositeKeyHash, function2)
            }
            ComposerSetters.set(composer, foldedChildren, ComposeUiNode.SetModifier)
            val labelColor: Long
            // Precedence is focus first, then isActive, then the value test. For example, focused
            // and active gives primary, and unfocused but active gives muted.
            if (isFocused.value) {
                composer.startReplaceGroup(2141120012)
                labelColor = (colors.primary(composer).value as i0_2).a
                composer.endReplaceGroup()
            } else if (isActive) {
                composer.startReplaceGroup(2141122284)
                labelColor = (colors.muted(composer).value as i0_2).a
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2141123860)
                // isFocused is already false here. Primary is chosen when the value is neither
                // shown nor set, or when the supporting text is empty. Accent needs non-empty
                // supporting text plus showValue or a non-null value.
                if (!showValue && valueState.value == null || isFocused.value
                    || supportingTextState.value.length <= 0
                ) {
                    composer.startReplaceGroup(2141130092)
                    labelColor = (colors.primary(composer).value as i0_2).a
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2141127980)
                    labelColor = (colors.accent(composer).value as i0_2).a
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            // The label is drawn with the color chosen above.
            c0.c1_2.b(text, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 3072, 122874)
            // The suffix is drawn when isOptional is true.
            if (isOptional) {
                composer.startReplaceGroup(1950707740)
                // The semantics block A5.h_2(6) is remembered: it is created only when the slot
                // holds the composer's empty marker, then stored and reused on later compositions.
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock == androidx.compose.runtime.Composer.a_3.a) {
                    semanticsBlock = A5.h_2(6)
                    composer.updateRememberedValue(semanticsBlock)
                }
                // A single space carrying that semantics modifier separates the label from the
                // suffix.
                c0.c1_2.b(
                    " ", j1.t_2.b(modifierCompanion, false, semanticsBlock as (j1.z_2) -> Unit), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 6, 0, 131068
                )
                // The suffix color comes from ColorDefaults.colorScheme rather than the colors
                // field.
                c0.c1_2.b(
                    "(optional)", modifierCompanion, (ColorDefaults.colorScheme(composer).muted(composer).value as i0_2).a, 0L, null, 0L, null, 0L, 0, false,
                    1, 0, null, composer, 54, 3072, 122872
                )
            } else {
                // The group opened here is empty; it balances the endReplaceGroup after the
                // branch, just as the suffix group does in the other case.
                composer.startReplaceGroup(1942850139)
            }
            composer.endReplaceGroup()
            // Closes the node opened by startReusableNode above.
            composer.endNode()
        }
    }
}
