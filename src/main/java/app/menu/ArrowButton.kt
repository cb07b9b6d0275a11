/*
 * Composes a full-width button with an optional trailing arrow badge inside a restart group. A
 * dirty mask records which arguments changed, and the body is skipped when none did. Defaults for
 * the shape and the arrow flag are resolved in a defaults group. Then one layout node is emitted,
 * holding the button from c0.y_2.a and, when the arrow is shown, a second node with a cached arrow
 * icon. The resolved arguments are handed to the restart scope at the end so a rerun reuses them.
 */
package app.menu

import C.d0_2
import I.R0_2
import I.x0_2
import J0.H0_2
import J0.I0_2
import J0.X_2
import J0.i0_2
import J0.k0_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.S_2
import c0.F_2
import c0.G_2
import c0.J_2
import c0.K_2
import app.runtime.ComposerSetters
import palette.ButtonColors
import app.theme.ButtonDimensions
import theme.LocalButtonDimensions
import app.theme.LocalSwitchShape
import app.theme.Shapes

/** Inset of the arrow badge from the edge of the button. */
val ArrowPadding: Float = 4f

/**
 * Full-width button with the given content and, when [showArrow] is set, a round
 * forward-arrow badge aligned to its end.
 */
fun ArrowButton(
    modifier: androidx.compose.ui.Modifier,
    content: ComposableLambdaImpl,
    reorderFocus: Boolean,
    color: H0_2?,
    buttonColors: ButtonColors,
    showArrow: Boolean,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    combinedFlagsAndShape: Int,
    defaults: Int
) {
    // Despite its name, switchShape is the composer returned by startRestartGroup, and every later
    // call goes through it.
    val switchShape = composer.startRestartGroup(-2115110923)
    var dirty: Int
    // Each argument has a three-bit slot in combinedFlagsAndShape. A zero slot means the caller
    // gave no change information, so the value is compared here: the modifier adds 4 if it changed
    // and 2 if not.
    if ((combinedFlagsAndShape and 6) == 0) {
        dirty = (if (switchShape.changed(modifier)) 4 else 2) or combinedFlagsAndShape
    } else {
        dirty = combinedFlagsAndShape
    }
    if ((combinedFlagsAndShape and 0x30) == 0) {
        dirty = dirty or (if (switchShape.changedInstance(content)) 32 else 16)
    }
    if ((combinedFlagsAndShape and 0x180) == 0) {
        dirty = dirty or (if (switchShape.changed(reorderFocus)) 256 else 128)
    }
    var buttonShape: H0_2?
    if ((combinedFlagsAndShape and 0xc00) == 0) {
        val shapeFlag: Int
        if ((defaults and 8) == 0) {
            buttonShape = color
            if (switchShape.changed(color)) {
                shapeFlag = 2048
            } else {
                shapeFlag = 1024
            }
        } else {
            buttonShape = color
            shapeFlag = 1024
        }
        dirty = dirty or shapeFlag
    } else {
        buttonShape = color
    }
    if ((combinedFlagsAndShape and 0x6000) == 0) {
        // Bit 0x8000 switches buttonColors from an equality comparison to an instance comparison.
        dirty = dirty or (if (if ((0x8000 and combinedFlagsAndShape) == 0) switchShape.changed(buttonColors) else switchShape.changedInstance(buttonColors)) 16384 else 8192)
    }
    val showArrowDefault = defaults and 0x20
    var arrowShown = showArrow
    // A defaulted showArrow gets slot value 0x30000 without a comparison, because its value is
    // fixed to true below.
    if (showArrowDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and combinedFlagsAndShape) == 0) {
        dirty = dirty or (if (switchShape.changed(arrowShown)) 131072 else 65536)
    }
    if ((combinedFlagsAndShape and 0x180000) == 0) {
        dirty = dirty or (if (switchShape.changedInstance(onClick)) 1048576 else 524288)
    }
    // With every argument unchanged, dirty is 2|16|128|1024|8192|65536|524288 = 599186, so masking
    // with 0x92493 matches. The lowest bit must also be clear, and the composer must allow
    // skipping, before the previous output is kept.
    if ((0x92493 and dirty) == 599186 && switchShape.skipping) {
        switchShape.skipToGroupEnd()
    } else {
        switchShape.startDefaults()
        // A set lowest bit with valid defaults leaves the caller's values as they are and skips
        // the defaults group. In both branches, a defaulted shape has its slot bits cleared.
        if ((combinedFlagsAndShape and 1) != 0 && !switchShape.defaultsInvalid) {
            switchShape.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if ((defaults and 8) != 0) {
                // The default shape is the buttonShape of the Shapes from LocalSwitchShape.
                // Clearing 0x1c00 drops the shape's change bits so no change state is passed on
                // for it.
                buttonShape = (switchShape.consume(LocalSwitchShape) as Shapes).buttonShape
                dirty = dirty and 0x1c00.inv()
            }
            if (showArrowDefault != 0) {
                arrowShown = true
            }
        }
        switchShape.x()
        // alpha is used only for the arrow badge background; it drops to 0.3 when reorderFocus is
        // false.
        val alpha = if (reorderFocus) 1.0f else 0.3f
        val centerStart = C0.b_2.a_2.a
        val maybeCachedBoxMeasurePolicy = I.l_2.d(centerStart, false)
        val currentCompositeKeyHash = switchShape.compoundKeyHash
        val currentComposition = switchShape.currentCompositionLocalMap
        val modifierCompanion = androidx.compose.ui.Modifier
        val foldedChildren = ComposedModifierKt.c(switchShape, modifierCompanion)
        val constructor = ComposeUiNode.Constructor
        if (switchShape.applier == null) {
            l0.j_2.b()
        }
        switchShape.startReusableNode()
        if (switchShape.inserting) {
            switchShape.createNode(constructor)
        } else {
            switchShape.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposerSetters.set(switchShape, maybeCachedBoxMeasurePolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposerSetters.set(switchShape, currentComposition, setCompositionLocals)
        val function2 = ComposeUiNode.SetCompositeKeyHash
        if (switchShape.inserting || switchShape.rememberedValue() != currentCompositeKeyHash) {
            c0.e_2.d(currentCompositeKeyHash, switchShape, currentCompositeKeyHash, function2)
        }
        val setModifier = ComposeUiNode.SetModifier
        ComposerSetters.set(switchShape, foldedChildren, setModifier)
        val dimensionsLocal = LocalButtonDimensions
        // The button height comes from LocalButtonDimensions; the badge below derives its own
        // height from the same value, so it stays inside the button.
        val modifier2 = R0_2.c(R0_2.d(modifier, (switchShape.consume(dimensionsLocal) as ButtonDimensions).height), 1.0f)
        val contentPadding = c0.t_2.a
        // The colors packed into K_2 below all start from buttonColors.container, plus values read
        // from G_2.a; the 0.3f, 0.12f and 0.38f factors go to i0_2.b with them.
        val containerColor = (buttonColors.container(switchShape).value as i0_2).a
        var disabledContainer = i0_2.b((buttonColors.container(switchShape).value as i0_2).a, 0.3f)
        val buttonContainer = if ((0xa and 1) != 0) (switchShape.consume(G_2.a) as F_2).c() else containerColor
        val contentColor = G_2.a(buttonContainer, switchShape)
        if ((0xa and 4) != 0) {
            val schemeLocal = G_2.a
            disabledContainer = k0_2.f(i0_2.b((switchShape.consume(schemeLocal) as F_2).b(), 0.12f), (switchShape.consume(schemeLocal) as F_2).d())
        }
        val colorSchemeLocal = G_2.a
        val onSurface = (switchShape.consume(colorSchemeLocal) as F_2).b()
        val localContent = (switchShape.consume(J_2.a_5) as i0_2).a
        if ((switchShape.consume(colorSchemeLocal) as F_2).e()) {
            k0_2.h(localContent)
        } else {
            k0_2.h(localContent)
        }
        val disabledContent = i0_2.b(onSurface, 0.38f)
        // The last argument repacks dirty for the callee. onClick's bits move from 19–21 down to
        // 1–3, reorderFocus's bits 7–9 stay put, the shape's bits shift left by 6 and content's by
        // 24. Constant bits 0x180000 are added and bit 0 is cleared.
        c0.y_2.a(
            onClick, modifier2, reorderFocus, null, buttonShape,
            K_2(buttonContainer, contentColor, disabledContainer, disabledContent), c0.t_2.a, content, switchShape,
            (((dirty shr 18) and 0xe) or 0x180000 or (dirty and 0x380) or (0x70000 and (dirty shl 6)) or ((dirty shl 24) and 0x70000000)) and 0x7ffffffe
        )
        // The two branches open replace groups with different keys, so toggling the arrow swaps
        // the badge's slots. Each branch leaves one group open for the endReplaceGroup that
        // follows it.
        if (arrowShown) {
            switchShape.startReplaceGroup(-1151418350)
            val buttonHeightExpanded = ArrowPadding
            val modifier4 = G0.d_2.a(x0_2.f(modifierCompanion, buttonHeightExpanded), (switchShape.consume(LocalSwitchShape) as Shapes).buttonShape)
            val centerEnd = C0.b_2.a_2.i
            // The badge height is the button height minus twice ArrowPadding: a height of 48 gives
            // 48 − 8 = 40, and the box is aligned with centerEnd.
            val arrowBoxModifier = R0_2.d(I.q_2.a.a(modifier4, centerEnd), (switchShape.consume(dimensionsLocal) as ButtonDimensions).height - buttonHeightExpanded * 2)
            switchShape.startReplaceGroup(1629561793)
            // The badge background is buttonColors.arrowBackground combined with alpha, so only
            // the badge reflects reorderFocus here.
            val arrowBackgroundModifier = C.g_2.b(
                arrowBoxModifier,
                i0_2.b((S_2.c(buttonColors.arrowBackground, switchShape).value as i0_2).a, alpha),
                androidx.compose.ui.graphics.h_2.a
            )
            val modifier5 = I.l_2.d(centerStart, false)
            val arrowKeyHash = switchShape.compoundKeyHash
            val currentComposition2 = switchShape.currentCompositionLocalMap
            val foldedChildren2 = ComposedModifierKt.c(switchShape, arrowBackgroundModifier)
            if (switchShape.applier == null) {
                l0.j_2.b()
            }
            switchShape.startReusableNode()
            if (switchShape.inserting) {
                switchShape.createNode(constructor)
            } else {
                switchShape.useNode()
            }
            ComposerSetters.set(switchShape, modifier5, setMeasurePolicy)
            ComposerSetters.set(switchShape, currentComposition2, setCompositionLocals)
            if (switchShape.inserting || switchShape.rememberedValue() != arrowKeyHash) {
                c0.e_2.d(arrowKeyHash, switchShape, arrowKeyHash, function2)
            }
            ComposerSetters.set(switchShape, foldedChildren2, setModifier)
            // The arrow icon is built once and cached.
            var imageVector = d0.a_2.a
            // d0.a_2.a is a static field shared by every ArrowButton. The first call builds the
            // vector from these path nodes in a 24 by 24 viewport and stores it, and later calls
            // reuse that instance.
            if (imageVector == null) {
                val builder = P0.c_2.a_2("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val emptyPath = P0.k_2.a
                val fill = I0_2(i0_2.b)
                val pathNodes = ArrayList<P0.e_2>(32)
                pathNodes.add(P0.e_2.f_2(12.0f, 4.0f))
                pathNodes.add(P0.e_2.m_2(-1.41f, 1.41f))
                pathNodes.add(P0.e_2.e_3(16.17f, 11.0f))
                pathNodes.add(P0.e_2.d_2(4.0f))
                pathNodes.add(P0.e_2.r_2(2.0f))
                pathNodes.add(P0.e_2.l_2(12.17f))
                pathNodes.add(P0.e_2.m_2(-5.58f, 5.59f))
                pathNodes.add(P0.e_2.e_3(12.0f, 20.0f))
                pathNodes.add(P0.e_2.m_2(8.0f, -8.0f))
                pathNodes.add(P0.e_2.b_2.c)
                P0.c_2.a_2.a(builder, pathNodes, fill)
                imageVector = builder.b()
                d0.a_2.a = imageVector
            }
            val iconModifier = x0_2.f(modifierCompanion, 8f)
            switchShape.startReplaceGroup(522880080)
            // The icon tint is read from buttonColors.arrowTint through S_2.c, independent of
            // alpha.
            val tint = (S_2.c(buttonColors.arrowTint, switchShape).value as i0_2).a
            d0_2.a(imageVector, null, iconModifier, X_2(tint, 5), switchShape, 432)
            switchShape.endReplaceGroup()
            // endNode closes the badge node. The next endReplaceGroup closes the inner group
            // opened before the background, and the one after the branch closes the arrow group,
            // keeping the nesting balanced.
            switchShape.endNode()
            switchShape.endReplaceGroup()
        } else {
            switchShape.startReplaceGroup(-1153627193)
        }
        switchShape.endReplaceGroup()
        // Closes the outer layout node that holds the button and the badge.
        switchShape.endNode()
    }
    val recomposeScope = switchShape.endRestartGroup()
    // When a scope is returned, it gets an a_2 holding buttonShape and arrowShown as resolved
    // here, not the raw color and showArrow arguments, together with the original flag words.
    if (recomposeScope != null) {
        recomposeScope.d = a_2(modifier, content, reorderFocus, buttonShape, buttonColors, arrowShown, onClick, combinedFlagsAndShape, defaults)
    }
}
