/*
 * Wraps BaseBottomSheet around a column whose background is a vertical gradient, fading from the
 * theme's primary border color to transparent and clipped to the given shape. Dismissal,
 * visibility, cancelability and padding pass straight through to BaseBottomSheet. The column
 * enforces a minimum height before the caller's content is laid out inside it.
 */
package app.esim.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults

/**
 * Shows a modal bottom sheet whose content is backed by a gradient starting at the theme's border color.
 */
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    isVisible: Boolean,
    color: Color,
    isCancelable: Boolean = true,
    padding: Dp = 24.dp,
    contentHeight: Dp = 350.dp,
    shape: Shape = RoundedCornerShape(24.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = EsimColorDefaults.localColors.current
    // Keyed on the border color, so the brush is rebuilt only when that theme color changes rather
    // than on every recomposition.
    val backgroundBrush = remember(colors.borderPrimary) {
        Brush.verticalGradient(0f to colors.borderPrimary, 1f to Color.Transparent)
    }

    BaseBottomSheet(onDismissRequest, color, isVisible, isCancelable, padding) {
        Column(
            modifier = Modifier
                .heightIn(min = contentHeight)
                .background(backgroundBrush, shape),
        ) {
            content()
        }
    }
}
