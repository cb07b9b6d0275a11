/*
 * Draws the loading-plans screen inside a box scope. An outer column holds a title, subtitle,
 * note, divider, a row of three steps, a single-plan selector and a bottom box. The bottom box
 * shows a loader while state.isLoading is true and a retry button otherwise. Each container node
 * follows one sequence: applier check, start reusable node, create or reuse it, set measure
 * policy, locals, key hash and modifier, emit children, then end the node. The row and bottom box
 * are nested in the column, so the three endNode calls must pair with the three node starts.
 */
package app.ui.compose6

import C.D0_2
import C.g_2
import D.p_2
import I.J0_2
import I.O0_2
import I.R0_2
import I.U0_2
import I.c_2
import I.g0_2
import I.i0_2
import I.j1_2
import I.l1_2
import I.l_2
import I.v_2
import I.x0_2
import I.x_2
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.actions.BoundAction
import app.callbacks.CheckedChangeCallback
import app.plans.PlanState
import app.textinput2.IconTextKt
import app.units.TextUnitUtils
import com.velrato.core.ui.compose.animation.EsimLoaderAnimationKt
import h0.c2_2
import app.runtime.ComposerSetters

/**
 * onSelect is wrapped in a remembered BoundAction before use, while onPlanChanged and onRetry are
 * handed to child composables unchanged.
 */
class PlanLoaderContent(
    val state: PlanState,
    val onSelect: Function1<*, *>,
    onPlanChanged: CheckedChangeCallback,
    val onRetry: () -> Unit
) : Function3<v_2, Composer, Int, Unit> {
    /**
     * The CheckedChangeCallback is kept under the general one-argument function type so it can be
     * passed unchanged as SinglePlanView's change handler.
     */
    val onPlanChanged: Function1<*, *> = onPlanChanged

    override fun invoke(boxScope: v_2, composer: Composer, i: Int) {
        var i2: Int
        // When the low bits for boxScope are clear, the composer is asked whether boxScope
        // changed, and 4 (changed) or 2 (unchanged) is merged in; otherwise the caller's bits are
        // used as given.
        if ((i and 6) == 0) {
            i2 = i or (if (composer.changed(boxScope)) 4 else 2)
        } else {
            i2 = i
        }
        // Content is emitted unless bits 0, 1 and 4 read exactly 18. For example, i = 0 with an
        // unchanged scope gives i2 = 2, and 2 and 0x13 = 2, so the content runs. Otherwise the
        // group is skipped in the else branch.
        if (composer.shouldExecute((i2 and 0x13) != 18, i2 and 1)) {
            val maxHeight = boxScope.d()
            val companion = Modifier.Companion
            val scrollable = R0_2.e(D0_2.b(R0_2.c(companion, 1.0f), D0_2.a(composer)), maxHeight, 0.0f, 2)
            val insets = j1_2.a_2.c(composer).e
            val filled = x0_2.j(l1_2.c(scrollable, i0_2(insets, 32)), 0.0f, 0.0f, 0.0f, ScreenLayouts.bottomPadding, 7)
            val horizontalAlignment = ScreenLayouts.columnMeasurePolicy

            // Outer column
            val measurePolicy = x_2.a(c_2.c, horizontalAlignment, composer, 48)
            val hash = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = ComposedModifierKt.c(composer, filled)
            val factory = ComposeUiNode.Constructor
            // Without an applier no node can be created, so this calls l0.j_2.b and throws before
            // startReusableNode; the same guard comes before each of the three nodes.
            if (composer.applier == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition a new node is built from ComposeUiNode's constructor; on
            // recomposition the existing node is reused, and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // The setter order is measure policy, locals, key hash, the applyNode step, then
            // modifier; the row and the bottom box repeat it.
            ComposerSetters.set(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            ComposerSetters.set(composer, currentCompositionLocalMap, setLocalMap)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            ComposerSetters.set(composer, hash, setHash)
            val applyNode = ComposeUiNode.Companion.k
            c1_2.b(composer, applyNode)
            val setModifier = ComposeUiNode.SetModifier
            ComposerSetters.set(composer, modifier, setModifier)

            val title = h1.f_2.b(R.string.loading_plans_title, composer)
            val textStyle = IconTextKt.defaultTextStyle(IconTextKt.titleWeight, TextUnitUtils.packSpInt(22), composer, 28)
            val plum = h1.a_2.a(R.color.plum, composer)
            c2_2.c(title, R0_2.c(companion, 1.0f), plum, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064)

            val sub = h1.f_2.b(R.string.loading_plans_sub, composer)
            val textWeight = IconTextKt.textWeight
            val boldDarken = IconTextKt.defaultTextStyle(textWeight, TextUnitUtils.packSpInt(16), composer, 28)
            val plum2 = h1.a_2.a(R.color.plum, composer)
            c2_2.c(sub, x0_2.j(R0_2.c(companion, 1.0f), 0.0f, ScreenLayouts.subtitleTopPadding, 0.0f, 0.0f, 13), plum2, 0L, 0L, null, 0L, 0, false, 0, 0,
                boldDarken, composer, 48, 0, 131064)

            ScreenLayouts.Spacer(6, composer, x0_2.j(companion, 0.0f, ScreenLayouts.spacerTopPadding, 0.0f, 0.0f, 13))

            IconTextKt.IconText(h1.f_2.b(R.string.loading_plans_note, composer), R.drawable.ic_mark_view, 4, IconTextKt.defaultTextStyle(textWeight, TextUnitUtils.packSpInt(13), composer, 28),
                h1.a_2.a(R.color.plum, composer), x0_2.j(companion, 0.0f, ScreenLayouts.noteTopPadding, 0.0f, 0.0f, 13), false, composer, 196992, 64)

            // Divider line
            l_2.a(0, composer,
                g_2.b(R0_2.d(R0_2.c(x0_2.h(companion, 0.0f, ScreenLayouts.dividerVerticalPadding, 1), 1.0f), 1), h1.a_2.a(R.color.whiteGreyStroke, composer),
                    androidx.compose.ui.graphics.h_2.a))

            // Row of steps
            val modifier5 = R0_2.c(companion, 1.0f)
            val measurePolicy2 = J0_2.a(c_2.a, C0.b_2.a_2.j, composer, 0)
            val hash2 = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
            val modifier6 = ComposedModifierKt.c(composer, modifier5)
            if (composer.applier == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, measurePolicy2, setMeasurePolicy)
            ComposerSetters.set(composer, currentCompositionLocalMap2, setLocalMap)
            // This combines the key hash setter and the applyNode step, which the outer column
            // performs in two separate calls.
            p_2.a(hash2, composer, setHash, composer, applyNode)
            ComposerSetters.set(composer, modifier6, setModifier)

            // Steps appear in call order, so the string named step_three comes first and step_one
            // comes last; each gets an identical modifier from the row scope instance.
            val rowScopeInstance = O0_2.a
            ScreenLayouts.StepNumber(R.drawable.ic_network_img, R.string.loading_plan_step_three, 0, composer, rowScopeInstance.a(companion, true))
            ScreenLayouts.StepNumber(R.drawable.ic_build_img, R.string.loading_plan_step_two, 0, composer, rowScopeInstance.a(companion, true))
            ScreenLayouts.StepNumber(R.drawable.ic_online_img, R.string.loading_plan_step_one, 0, composer, rowScopeInstance.a(companion, true))

            // This closes the row, so the spacer, plan view and bottom box that follow are
            // children of the outer column.
            composer.endNode()

            if (!(1.0f > 0.0)) {
                J.a_2.a("invalid weight; must be greater than zero")
            }
            U0_2.a(composer, g0_2(1.0f, true))

            val planState = state
            val isPlanSelected = planState.isPlanSelected
            val selectCallback = onSelect
            // The BoundAction is rebuilt only when onSelect differs from the last composition or
            // nothing is stored yet (Empty on the first run). Otherwise the remembered instance is
            // reused, so SinglePlanView receives the same click object across recompositions.
            val selectChanged = composer.changed(selectCallback)
            var rememberedClick = composer.rememberedValue()
            if (selectChanged || rememberedClick === Composer.Companion.Empty) {
                rememberedClick = BoundAction(selectCallback, 4)
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as Function0<*>
            ScreenLayouts.SinglePlanView(isPlanSelected, onClick, onPlanChanged, x0_2.j(companion, 0.0f, ScreenLayouts.planTopPadding, 0.0f, 0.0f, 13), composer, 3072)

            // Bottom box: loader or button
            val modifier7 = x0_2.j(R0_2.c(companion, 1.0f), 0.0f, ScreenLayouts.buttonTopPadding, 0.0f, 0.0f, 13)
            val measurePolicy3 = l_2.d(C0.b_2.a_2.e, false)
            val hash3 = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
            val modifier8 = ComposedModifierKt.c(composer, modifier7)
            if (composer.applier == null) {
                l0.j_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, measurePolicy3, setMeasurePolicy)
            ComposerSetters.set(composer, currentCompositionLocalMap3, setLocalMap)
            p_2.a(hash3, composer, setHash, composer, applyNode)
            ComposerSetters.set(composer, modifier8, setModifier)

            // Distinct replace-group keys keep the loader and button branches apart, so a change
            // in isLoading swaps one group for the other rather than reusing its slots.
            if (planState.isLoading) {
                composer.startReplaceGroup(-1049195074)
                EsimLoaderAnimationKt.EsimLoaderAnimation(R0_2.i(x0_2.h(companion, 0.0f, ScreenLayouts.loaderVerticalPadding, 1), ScreenLayouts.loaderSize), false, composer, 6, 2)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1048898466)
                // The button's second argument is isPlanSelected, so its state follows plan
                // selection; onRetry is passed through as the click handler.
                IconTextKt.PrimaryButton(h1.f_2.b(R.string.loading_plans_retry, composer), planState.isPlanSelected, onRetry, null, composer, 0, 8)
                composer.endReplaceGroup()
            }

            // The first endNode closes the bottom box and the second closes the outer column;
            // dropping either leaves the node tree unbalanced.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
