/*
 * Draws one offer action button whose label, icon and colours come from its type. ActionButton
 * picks a DimensionSpec from the type's ordinal and emits a row node. Inside the row it places an
 * optional icon followed by a 4f gap, then an uppercased label that shares the icon colour. Change
 * bits for type, isEnabled and onClick decide whether the body runs, and a restart lambda
 * re-invokes ActionButton with the same arguments.
 */
package app.offer

import I.J0_2
import I.R0_2
import I.U0_2
import I.x0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType
import h0.g0_2
import java.util.Locale
import app.runtime.ComposerSetters
import androidx.compose.ui.text.TextStyle
import theme.AppTypography

@JvmField
val buttonShape: P.f_2 = P.g_2.a(16f)

@JvmField
val iconWidth = 16f

@JvmField
val iconHeight = 17f

/**
 * iconSize reuses iconWidth, so square icons are 16 by 16 while the one special icon is 16 by 17.
 */
@JvmField
val iconSize = iconWidth

@JvmField
val buttonHeight = 56f

/**
 * These two sizes and a 0.25 step are the three values handed to R.j_2 for the label.
 */
@JvmField
val smallTextSize = Wa.a_2.p(9)

@JvmField
val largeTextSize = Wa.a_2.p(13)

fun ActionButton(
    type: ActionBtnType,
    isEnabled: Boolean,
    onClick: Function0<Unit>,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int
) {
    // A null composer throws here. The returned composer is used for everything below and is
    // closed by endRestartGroup.
    val restartComposer = composer!!.j(-259727020)
    // Type maps to 4 or 2, isEnabled to 32 or 16, and onClick to 256 or 128; modifier is not
    // checked. With changed 0 and nothing changed, dirty is 2|16|128 = 146.
    val dirty = changed or
        (if (restartComposer.changed(type.ordinal)) 4 else 2) or
        (if (restartComposer.changed(isEnabled)) 32 else 16) or
        (if (restartComposer.changedInstance(onClick)) 256 else 128)
    // Mask 0x493 is 1171 and 1170 adds bit 1024 to 146. Only when changed supplies 1024 and no
    // argument changed is the first argument false, for example dirty 1170 with bit 1 clear.
    if (restartComposer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // Label, icon, content colour and background colour for each button type
        val spec = when (type.ordinal) {
            0 -> DimensionSpec(2131886394, 2131232006, 2131100642, 2131100656)
            1 -> DimensionSpec(2131886363, 2131232006, 2131100642, 2131100656)
            // This type has no icon, so the empty group at 197 is taken.
            2 -> DimensionSpec(2131886361, null, 2131100642, 2131100656)
            // Types 3 and 4 use the colour that types 0 to 2 use for content as their background.
            3 -> DimensionSpec(2131886378, 2131231725, 2131100632, 2131100642)
            4 -> DimensionSpec(2131886379, 2131231725, 2131100632, 2131100642)
            else -> throw NoWhenBranchMatchedException()
        }

        val sizedModifier = R0_2.b(modifier, 0f, buttonHeight, 1)
        val shape = buttonShape
        // The background is resolved from spec.bgColor and uses the same shape. isEnabled and
        // onClick go to C.C_2.d, and 22f goes to the outermost x0_2.h call.
        val rowModifier = x0_2.h(
            C.C_2.d(
                C.g_2.b(G0.d_2.a(sizedModifier, shape), h1.a_2.a(spec.bgColor, restartComposer), shape),
                isEnabled,
                null,
                null,
                onClick,
                14
            ),
            22f,
            0f,
            2
        )
        val measurePolicy = J0_2.a(I.c_2.e, C0.b_2.a_2.k, restartComposer, 54)
        val compositeKeyHash = restartComposer.compositeKeyHashCode.hashCode()
        val localMap = restartComposer.currentCompositionLocalMap
        val materializedModifier = ComposedModifierKt.c(restartComposer, rowModifier)
        val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
        // Without an applier no node can be emitted, so this path throws a NullPointerException.
        if (restartComposer.applier == null) {
            l0.j_2.b()
            throw NullPointerException()
        }
        // Emits the row node and applies its measure policy, locals, key hash and modifier
        restartComposer.startReusableNode()
        // A new node is built from the factory only while inserting; otherwise the existing node
        // is reused.
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        ComposerSetters.set(restartComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposerSetters.set(restartComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        ComposerSetters.set(restartComposer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        ComposerSetters.set(restartComposer, materializedModifier, ComposeUiNode.SetModifier)

        // The same resolved colour later tints the label, so the icon and text always match.
        val iconColor = h1.a_2.a(spec.iconColor, restartComposer)
        val icon = spec.icon
        if (icon != null) {
            restartComposer.startReplaceGroup(-705591366)
            val painter: Painter = h1.c_2.a(icon, 0, restartComposer)
            val companion = Modifier
            // One icon has its own width and height, the others are square
            g0_2.a(
                painter,
                null,
                if (icon == 2131232006) R0_2.j(companion, iconWidth, iconHeight) else R0_2.i(companion, iconSize),
                iconColor,
                restartComposer,
                56,
                0
            )
            // The 4f element is emitted only after an icon, so the icon-less type has no leading
            // gap.
            U0_2.a(restartComposer, R0_2.m(companion, 4f))
            restartComposer.endReplaceGroup()
        } else {
            // An empty group with its own key keeps both branches opening and closing a group.
            restartComposer.startReplaceGroup(-705076270)
            restartComposer.endReplaceGroup()
        }

        // Locale.ROOT keeps uppercasing independent of the device locale.
        val text = h1.f_2.b(spec.text, restartComposer).uppercase(Locale.ROOT)
        // Starts from the buttonLabel style of LocalAppTypography and sets the colour to
        // iconColor.
        val textStyle = TextStyle.a(
            (restartComposer.consume(AppTypography.LocalAppTypography) as AppTypography.Styles).buttonLabel,
            iconColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            3,
            0,
            0L,
            null,
            null,
            0,
            16744446
        )
        val stepSize = Wa.a_2.o(0.25)
        // Single line text that shrinks between the two sizes to fit
        R.z_2.b(
            text,
            null,
            textStyle,
            0,
            false,
            1,
            0,
            null,
            R.j_2(smallTextSize, largeTextSize, stepSize),
            restartComposer,
            1572864,
            442
        )
        // Closes the node started at 167.
        restartComposer.endNode()
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // The stored lambda repeats the call with bit 1 set, so shouldExecute receives 1 as its
        // second argument.
        scope.d = { nextComposer: Any?, _: Any? ->
            ActionButton(type, isEnabled, onClick, modifier, nextComposer as Composer, changed or 1)
        }
    }
}
