package app.ui.compose5

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Gradient brushes shared across screens. Each one is built once, when the object is first used.
 */
object BrushPalette {

    // The first colour here is the same value that secondaryBrush ends with, so the two gradients meet at that shade.
    val primaryBrush: Brush = Brush.horizontalGradient(listOf(Color(0xFF040D30), Color(0xFF000006)))

    // This ends on primaryBrush's first colour. Change both together to keep them matched.
    val secondaryBrush: Brush = Brush.horizontalGradient(listOf(Color(0xFF0A1F44), Color(0xFF040D30)))

    // The stops at 0 and 1 make this two-colour gradient span the whole area. The first colour is built from RGB and
    // the second from ARGB.
    val surfaceBrush: Brush = Brush.verticalGradient(0f to Color(0x01, 0x03, 0x0E), 1f to Color(0xFF02030F))

    // Vertical gradients take only the colour list, with no extra arguments.
    val accentBrush: Brush = Brush.verticalGradient(listOf(Color(0xFF54F6F3), Color(0xFF5857CD)))

    val warningBrush: Brush = Brush.verticalGradient(listOf(Color(0xFF05A5FF), Color(0xFF00FFF0)))

    init {
        // The result of this gradient is built but never stored.
        Brush.verticalGradient(0f to Color.Black.copy(alpha = 0.1f), 0.3f to Color.Black.copy(alpha = 0.6f), 0.7f to Color.Black)
    }
}
