package components

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

private val ScrollbarWidth = 3.dp

/**
 * A thin vertical scroll indicator at the right edge of a [state]-scrolled column (put it before
 * verticalScroll, so it draws over the viewport): the thumb's length is the visible share of the
 * content and its offset the scrolled share; nothing is drawn while the content fits.
 */
fun Modifier.scrollbar(state: ScrollState): Modifier = composed {
    val color = LocalAppColors.current.secondary
    drawWithContent {
        drawContent()
        val max = state.maxValue
        if (max > 0 && max != Int.MAX_VALUE) {
            val viewport = size.height
            val thumb = viewport * viewport / (viewport + max)
            val top = (viewport - thumb) * state.value / max
            val width = ScrollbarWidth.toPx()
            drawRoundRect(
                color = color,
                topLeft = Offset(size.width - width, top),
                size = Size(width, thumb),
                cornerRadius = CornerRadius(width / 2, width / 2),
            )
        }
    }
}
