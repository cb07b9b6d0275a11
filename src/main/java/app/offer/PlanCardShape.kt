package app.offer

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.velrato.feature_esim_setup.mobile_data.presentation.ui.bottomInset
import com.velrato.feature_esim_setup.mobile_data.presentation.ui.footerHeight
import com.velrato.feature_esim_setup.mobile_data.presentation.ui.iconPadding

/// Card outline with rounded corners and a diagonally cut top-right corner;
/// both ends of the cut are rounded with `cutCornerRadius`.
data class PlanCardShape(
    val cornerRadius: Dp = iconPadding,
    val cutSize: Dp = footerHeight,
    val cutCornerRadius: Dp = bottomInset,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val path = Path()
        val width = size.width
        val height = size.height

        var corner = with(density) { cornerRadius.toPx() }
        // Capped at half the shorter side so opposite corner arcs never overlap.
        corner = minOf(corner, minOf(width, height) / 2f)

        var cut = with(density) { cutSize.toPx() }
        // The cut must fit beside the rounded corners and never goes negative; e.g. 100×40 px with
        // corner 8 caps the cut at 32.
        cut = minOf(cut, maxOf(minOf(width - corner, height - corner), 0f))

        // Each rounded end spans 45°, so both must fit into the cut: 0.82842714 = 2 * tan(22.5°).
        var bcr = with(density) { cutCornerRadius.toPx() }
        bcr = minOf(bcr, cut / 0.82842714f)
        // tan(22.5°): how far each rounded end sits from the sharp cut point, e.g. bcr 10 gives
        // about 4.14 px.
        val bxOff = bcr * 0.41421357f

        // Top edge, then the diagonal cut of the top-right corner (rounded at both ends
        // when `bcr` is positive), then the rounded remaining corners clockwise.
        path.moveTo(corner, 0f)
        if (bcr > 0f) {
            // Arc from the top edge (-90°) to the start of the diagonal; non-forced arcTo joins it
            // to the current point with a straight line.
            path.arcTo(Rect(width - cut - bxOff - bcr, 0f, width - cut - bxOff + bcr, 2f * bcr), -90f, 45f, false)
            // Arc from the end of the diagonal (-45°) onto the right edge (0°); the line between
            // the two arcs forms the cut.
            path.arcTo(Rect(width - 2f * bcr, cut + bxOff - bcr, width, cut + bxOff + bcr), -45f, 45f, false)
        } else {
            path.lineTo(width - cut, 0f)
            path.lineTo(width, cut)
        }
        path.lineTo(width, height - corner)
        // The remaining corners run clockwise: bottom-right, bottom-left, then top-left back to
        // the start.
        path.arcTo(Rect(width - 2f * corner, height - 2f * corner, width, height), 0f, 90f, false)
        path.lineTo(corner, height)
        path.arcTo(Rect(0f, height - 2f * corner, 2f * corner, height), 90f, 90f, false)
        path.lineTo(0f, corner)
        path.arcTo(Rect(0f, 0f, 2f * corner, 2f * corner), 180f, 90f, false)
        path.close()

        return Outline.Generic(path)
    }
}
