package app.core.ui.utils

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints

/**
 * At least as wide and as high as [text] set in [style] on one line (within the incoming
 * constraints), so the text fits without being cut.
 */
fun Modifier.fitText(text: String, style: TextStyle): Modifier = composed {
    val measurer = rememberTextMeasurer()
    val size = remember(text, style) { measurer.measure(text, style, maxLines = 1).size }
    layout { measurable, constraints ->
        val minWidth = size.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val minHeight = size.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        val placeable = measurable.measure(
            Constraints(minWidth, constraints.maxWidth, minHeight, constraints.maxHeight)
        )
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
