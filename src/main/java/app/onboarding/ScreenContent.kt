/*
 * Implements a two-argument callback that runs one of six bodies chosen by caseIndex, with p1
 * taken as the Composer and p2 as an Int. Five of the bodies hand off to existing content of a
 * fragment, a dialog, a modifier renderer or a loader animation. Case 3 builds a verification row
 * directly: it opens nested layout nodes on the composer, fills them, and closes them in reverse
 * order. The target given at construction must be the type that the chosen case casts it to.
 * Otherwise invoke throws ClassCastException.
 */
package app.onboarding

import alignment.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import app.components.ModifierContent
import app.status.StatusStyle
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.Palette
import app.phone.validation.VerificationRowUiState
import checks.Requirements
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.core.ui.widgets.EsimLoaderView
import com.velrato.feature.mobile_data.api.ui.amount_picker.PrineVikDialog
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment
import com.velrato.feature_onboarding.first_choice.FirstChoiceFragment
import drawing.Clipping
import foundation.Backgrounds
import foundation.Images
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function2
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.Padding
import layout.RowPolicies
import layout.Sizing
import layout.Spacers
import app.ui.compose3.WeightModifier
import material.Texts
import nodes.NodeUpdates
import app.runtime.ChangedFlags
import resources.Colors
import resources.Painters
import resources.Strings
import runtime.ComposerChecks
import runtime.NodeUpdater
import runtime.ObservableState
import scaling.ImageScale
import shapes.Shapes
import app.items.TextAlignment

/**
 * Stores the object that a case works on and the case number; both stay fixed for the life of the
 * instance.
 */
class ScreenContent(
    val target: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * marker is accepted but never stored, so an instance built this way behaves the same as one
     * built from the same target and caseIndex.
     */
    constructor(marker: Int, caseIndex: Int, target: Any?) : this(target, caseIndex)

    /**
     * Every branch casts p1 to Composer and p2 to Int before doing anything, so a null or non-Int
     * p2 throws even in branches that ignore its value. Each branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val fragment = target as FirstChoiceFragment
            val c = p1 as Composer
            p2 as Int
            // The fragment gets flags built from the fixed argument 1, not from the incoming p2.
            fragment.content(ChangedFlags.updateChangedFlags(1), c)
            Unit
        }
        1 -> {
            val modifier = target as Modifier
            val c = p1 as Composer
            p2 as Int
            // Renders with the modifier stored as target and with flags built from the constant 7
            // rather than from p2.
            ModifierContent.render(ChangedFlags.updateChangedFlags(7), c, modifier)
            Unit
        }
        2 -> {
            val view = target as EsimLoaderView
            val c = p1 as Composer
            val i = p2 as Int
            // The body runs only when c.t accepts bit 0 and whether the low two bits differ from
            // 2; otherwise c.skipToGroupEnd() is called instead.
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                // The value of loadingState must be a Boolean or the cast throws. The loader is
                // sized to fill all the space it is given.
                EsimLoaderAnimation(Sizing.fillAll, (view.loadingState as ObservableState).value as Boolean, c, 6, 0)
            } else c.skipToGroupEnd()
            Unit
        }
        3 -> {
            // Verification row: flag, type label, optional quantity, example number and status badge.
            val row = target as VerificationRowUiState
            val c = p1 as Composer
            val i = p2 as Int
            // This uses the same gate as case 2. For example, i = 2 makes the first argument
            // false, and the else branch skips the whole row.
            if (c.shouldExecute((i and 3) != 2, i and 1)) {
                val base = Modifier
                // The outer row is full width and padded by 20 and 14. Every nested node below
                // starts from the plain Modifier in base, not from this one.
                val modifier = Padding.symmetric(Sizing.fillFraction(base, 1.0f), 20f, 14f)
                val horizontalArrangement = Arrangements.horizontalDefault
                val vertical = Alignments.Companion.rowVertical
                val rowPolicy = RowPolicies.measurePolicy(horizontalArrangement, vertical, c, 48)
                val rowHash = c.compositeKeyHashCode.hashCode()
                val rowLocals = c.currentCompositionLocalMap
                val rowComposeModifier = ComposedModifierKt.c(c, modifier)
                val rowFactory = ComposeUiNode.Constructor
                // Every nested node below repeats this sequence: check the applier, start a
                // reusable node, create or reuse it, then write the measure policy, the
                // composition locals, the key hash and the modifier. NodeUpdates.applyHash
                // replaces the separate hash set and run.
                if (c.applier == null) ComposerChecks.invalidApplier()
                c.startReusableNode()
                // On first composition a new node is created. On recomposition the node already in
                // this slot is reused.
                if (c.inserting) c.createNode(rowFactory) else c.useNode()
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(c, rowPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(c, rowLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(c, rowHash, setHash)
                val applyNode = ComposeUiNode.Companion.k
                NodeUpdater.run(c, applyNode)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(c, rowComposeModifier, setModifier)
                // This node measures with a column policy. It stacks the flag-and-label row above
                // the example number.
                val boxPolicy = ColumnPolicies.measurePolicy(Arrangements.verticalDefault, Alignments.Companion.columnHorizontal, c, 0)
                val boxHash = c.compositeKeyHashCode.hashCode()
                val boxLocals = c.currentCompositionLocalMap
                val boxComposeModifier = ComposedModifierKt.c(c, base)
                if (c.applier == null) ComposerChecks.invalidApplier()
                c.startReusableNode()
                if (c.inserting) c.createNode(rowFactory) else c.useNode()
                NodeUpdater.set(c, boxPolicy, setPolicy)
                NodeUpdater.set(c, boxLocals, setLocals)
                NodeUpdates.applyHash(boxHash, c, setHash, c, applyNode)
                NodeUpdater.set(c, boxComposeModifier, setModifier)
                val gap = 4f
                // This row puts 4 of spacing between the flag and the inner label row. The same
                // gap value is reused later for the separator dot size and for the badge padding.
                val columnPolicy = RowPolicies.measurePolicy(Arrangements.spaced(gap), vertical, c, 54)
                val columnHash = c.compositeKeyHashCode.hashCode()
                val columnLocals = c.currentCompositionLocalMap
                val columnComposeModifier = ComposedModifierKt.c(c, base)
                if (c.applier == null) ComposerChecks.invalidApplier()
                c.startReusableNode()
                if (c.inserting) c.createNode(rowFactory) else c.useNode()
                NodeUpdater.set(c, columnPolicy, setPolicy)
                NodeUpdater.set(c, columnLocals, setLocals)
                NodeUpdates.applyHash(columnHash, c, setHash, c, applyNode)
                NodeUpdater.set(c, columnComposeModifier, setModifier)
                // The image is drawn from flagRes, padded by 1, sized 17 by 12 and clipped to
                // corners of radius 2, with no content description.
                val painter: Painter = Painters.fromResource(row.flagRes, 0, c)
                val flagModifier = Sizing.size(Padding.all(base, 1f), 17f, 12f)
                val corner = 2f
                Images.image(painter, null, Clipping.clip(flagModifier, Shapes.rounded(corner)), null, ImageScale.Companion.standard, 0.0f, null, c, 24632, 104)
                // This inner row, spaced by 6, holds the type label and, when the quantity is
                // above one, a separator and a count.
                val columnPolicy1 = RowPolicies.measurePolicy(Arrangements.spaced(6f), vertical, c, 54)
                val columnHash1 = c.compositeKeyHashCode.hashCode()
                val columnLocals1 = c.currentCompositionLocalMap
                val columnComposeModifier1 = ComposedModifierKt.c(c, base)
                if (c.applier == null) ComposerChecks.invalidApplier()
                c.startReusableNode()
                if (c.inserting) c.createNode(rowFactory) else c.useNode()
                NodeUpdater.set(c, columnPolicy1, setPolicy)
                NodeUpdater.set(c, columnLocals1, setLocals)
                NodeUpdates.applyHash(columnHash1, c, setHash, c, applyNode)
                NodeUpdater.set(c, columnComposeModifier1, setModifier)
                val text = row.typeLabel
                val typography = AppTypography.local
                val style = (c.consume(typography) as AppTypography.Styles).label
                val colors = AppColors.local
                Texts.text(text, null, (c.consume(colors) as Palette).secondaryText, 0L, 0L, null, 0L, 0, false, 1, 0, style, c, 0, 24576, 114682)
                val counter = row.requiredQuantity
                // A null quantity, or one of 1 or less, shows nothing extra. For example, a
                // quantity of 3 adds a round separator dot of size 4 and a plural string formatted
                // with 3. The two branches use different group keys, so the composer keeps their
                // contents apart when the condition flips.
                if (counter != null && counter.toInt() > 1) {
                    c.startReplaceGroup(2009304852)
                    Boxes.plain(0, c, Backgrounds.background(Sizing.squareSize(base, gap), (c.consume(colors) as Palette).separator, Shapes.round))
                    val quantityText = Strings.plural(2131755031, counter, arrayOf<Any>(counter), c)
                    val style2 = (c.consume(typography) as AppTypography.Styles).label
                    Texts.text(quantityText, null, (c.consume(colors) as Palette).secondaryText, 0L, 0L, null, 0L, 0, false, 1, 0, style2, c, 0, 24576, 114682)
                    c.endReplaceGroup()
                } else {
                    c.startReplaceGroup(2010364835)
                    c.endReplaceGroup()
                }
                // The four c.startReusableNode() calls above are matched by four c.endNode() calls; these two pair with
                // the last two opened.
                c.endNode()
                c.endNode()
                // The example number sits in the column under the flag row and is padded on one
                // side by corner (2).
                val sampleText = row.exampleNumber
                val textStyle5 = (c.consume(typography) as AppTypography.Styles).body
                val color3 = (c.consume(colors) as Palette).primaryText
                Texts.text(sampleText, Padding.sides(base, 0.0f, corner, 0.0f, 0.0f, 13), color3, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle5, c, 48, 0, 131064)
                // This closes the column, so the spacer and the badge below go directly into the
                // outer row.
                c.endNode()
                if (!(1.0f > 0.0)) Requirements.illegalArgument("invalid weight; must be greater than zero")
                // The weighted spacer (1, true) takes the remaining width, which pushes the status
                // badge to the far end of the row.
                Spacers.draw(c, WeightModifier(1.0f, true))
                // Each of the four status ordinals picks its own StatusStyle, which is read below
                // as text, text colour and badge colour resources. Any other ordinal throws
                // NoWhenBranchMatchedException.
                val statusStyle = when (row.status.ordinal) {
                    0 -> StatusStyle(2131886393, 2131100632, 2131100642)
                    1 -> StatusStyle(2131886392, 2131100648, 2131100656)
                    2 -> StatusStyle(2131886388, 2131100642, 2131100641)
                    3 -> StatusStyle(2131886381, 2131100632, 2131100638)
                    else -> throw NoWhenBranchMatchedException()
                }
                val statusLabel = Strings.string(statusStyle.textRes, c)
                val textColor = Colors.fromResource(statusStyle.textColorRes, c)
                val badgeColor = Colors.fromResource(statusStyle.backgroundColorRes, c)
                val badgePadding = 8f
                // The badge background has corners of radius 8 and a minimum width of 80, and it
                // is padded by 8 and by gap (4). badgePadding therefore sets both the corner
                // radius and one padding.
                val statusModifier = Padding.symmetric(Sizing.minSize(Backgrounds.background(base, badgeColor, Shapes.rounded(badgePadding)), 80f, 0.0f, 2), badgePadding, gap)
                val style3 = (c.consume(typography) as AppTypography.Styles).badge
                Texts.text(statusLabel, statusModifier, textColor, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, style3, c, 0, 0, 130040)
                // This closes the outer row, the first node opened in this case.
                c.endNode()
            } else c.skipToGroupEnd()
            Unit
        }
        4 -> {
            val dialog = target as PrineVikDialog
            val c = p1 as Composer
            p2 as Int
            dialog.content(ChangedFlags.updateChangedFlags(1), c)
            Unit
        }
        else -> {
            val fragment = target as SecondPhoneDetailsFragment
            val c = p1 as Composer
            p2 as Int
            fragment.content(ChangedFlags.updateChangedFlags(1), c)
            Unit
        }
    }
}
