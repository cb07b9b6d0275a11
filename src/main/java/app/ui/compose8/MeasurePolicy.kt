/*
 * Measures seven slot lists and stacks them vertically within the incoming bounds, then hands
 * every placeable and offset to PlacementLambda. Slots 0, 2 and 3 must be non-empty, since last()
 * throws otherwise; slots 1, 4, 5 and 6 are optional and become null when empty. The result always
 * takes the full maximum width and height.
 */
package app.ui.compose8

import app.ui.compose3.SpacingProvider
import app.ui.compose3.SystemSpacing
import androidx.compose.ui.unit.Constraints
import app.units2.ConstraintsKt
import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt
import layout.IntOffsetProvider
import layout.LayoutMeasureResult
import androidx.compose.ui.layout.Measurable

class MeasurePolicy(
    leadingPadding: SystemSpacing,
    trailingPadding: SystemSpacing
) : IntOffsetProvider {
    val leadingPadding: SpacingProvider = leadingPadding
    val trailingPadding: SpacingProvider = trailingPadding

    override fun measure(
        layoutScope: androidx.compose.ui.layout.m_2,
        measurables: ArrayList<List<Measurable>>,
        constraints: Long
    ): LayoutMeasureResult {
        val icon = measurables[0].last()
        val name = measurables[1].firstOrNull()
        val leadingButton = measurables[2].last()
        val trailingButton = measurables[3].last()
        val buttonText = measurables[4].firstOrNull()
        val buttonIcon = measurables[5].firstOrNull()
        val buttonPlaceholder = measurables[6].firstOrNull()

        val maxWidth = Constraints.maxWidth(constraints)
        val maxHeight = Constraints.maxHeight(constraints)

        val fixedWidth = ConstraintsKt.buildConstraints(maxWidth, maxWidth, 0, 0, 12)
        val iconPlaceable = icon.measure(fixedWidth)
        val namePlaceable = name?.measure(ConstraintsKt.buildConstraints(maxWidth, maxWidth, 0, 0, 12))

        // nameOffset is the icon's b plus layoutScope.t0 of headerSpacing, for example 48 + 8 =
        // 56; reservedStart adds the name's b to it, or without a name uses emptyHeaderSpacing
        // instead.
        val nameOffset = iconPlaceable.b + layoutScope.t0(ChatDetailsContentKt.headerSpacing)
        val reservedStart = if (namePlaceable != null) {
            namePlaceable.b + nameOffset
        } else {
            iconPlaceable.b + layoutScope.t0(ChatDetailsContentKt.emptyHeaderSpacing)
        }

        // lowest y the content may reach above the bottom spacing
        val contentBottom =
            maxHeight - Math.max(leadingPadding.bottom(layoutScope), Math.max(trailingPadding.bottom(layoutScope), 1))
        // For example, height 800 with bottom spacings 24 and 16 gives contentBottom 776, and
        // reservedStart 120 leaves 656; any negative gap becomes 0.
        val availableCenter = (contentBottom - reservedStart).let { if (it < 0) 0 else it }

        val endPlaceable = trailingButton.measure(ConstraintsKt.buildConstraints(maxWidth, maxWidth, 0, 0, 12))
        // reservedEnd is contentBottom minus the trailing button's b, and it is the y at which
        // PlacementLambda places that button.
        val reservedEnd = contentBottom - endPlaceable.b

        // leadingButton and buttonIcon both get the full centre space, while buttonText gets only
        // the gap from reservedStart to reservedEnd, also clamped at 0.
        val centerSlot = leadingButton.measure(Constraints.Companion.ofSize(maxWidth, availableCenter))
        val leadingSlot = buttonText?.measure(
            Constraints.Companion.ofSize(maxWidth, (reservedEnd - reservedStart).let { if (it < 0) 0 else it })
        )
        val trailingSlot = buttonIcon?.measure(Constraints.Companion.ofSize(maxWidth, availableCenter))

        val iconSize = layoutScope.t0(ChatDetailsContentKt.overlaySize)
        // The placeholder is measured as a square whose side is layoutScope.t0 of overlaySize.
        val placeableA = buttonPlaceholder?.measure(Constraints.Companion.ofSize(iconSize, iconSize))

        // Argument order matters: PlacementLambda's offsetX, offsetY and width receive maxWidth,
        // iconSize and availableCenter.
        return androidx.compose.ui.layout.m_2.p1(
            layoutScope,
            maxWidth,
            maxHeight,
            PlacementLambda(
                iconPlaceable,
                namePlaceable,
                nameOffset,
                centerSlot,
                reservedStart,
                endPlaceable,
                reservedEnd,
                leadingSlot,
                trailingSlot,
                placeableA,
                maxWidth,
                iconSize,
                availableCenter
            )
        )
    }
}
