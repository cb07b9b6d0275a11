/*
 * Builds a full-screen dialog that holds a card with a graded border and a dark overlay.
 * AnimatedDialog wraps PopupDialog and puts GradientCard inside it, passing its own content
 * through. GradientCard reads the theme colours from a composition local. It stacks a Surface, a
 * vertically graded border and a black gradient under the caller's content.
 */
package app.esim.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.CardBackgroundColor
import app.esim.theme.EsimColorDefaults

/**
 * Outside taps are switched off here. The dialog itself therefore calls onDismissRequest only on a
 * back press, and only when dismissOnBackPress is true.
 */
@Composable
fun AnimatedDialog(
    onDismissRequest: () -> Unit,
    color: Color,
    dismissOnBackPress: Boolean = true,
    width: Dp = 24.dp,
    height: Dp = 350.dp,
    shape: Shape = RoundedCornerShape(24.dp),
    content: @Composable () -> Unit
) {
    // width becomes PopupDialog's contentPadding, the padding around the card. height becomes
    // GradientCard's elevation, its maximum width.
    PopupDialog(
        onDismissRequest = onDismissRequest,
        color = color,
        dismissOnClickOutside = false,
        dismissOnBackPress = dismissOnBackPress,
        contentPadding = width,
        content = {
            GradientCard(elevation = height, shape = shape, content = content)
        }
    )
}

@Composable
fun GradientCard(
    modifier: Modifier = Modifier,
    elevation: Dp,
    shape: Shape = RoundedCornerShape(24.dp),
    content: @Composable () -> Unit
) {
    val colors = EsimColorDefaults.localColors.current
    // Keyed on borderPrimary so the brush is rebuilt when the theme colour changes. The gradient
    // becomes fully transparent at the halfway point, so only the upper half of the border shows
    // colour.
    val borderBrush = remember(colors.borderPrimary) {
        Brush.verticalGradient(
            0f to colors.borderPrimary,
            0.5f to Color.Transparent
        )
    }
    // Needs no key because both colour stops are constants.
    val shadowBrush = remember {
        Brush.verticalGradient(
            listOf(Color.Black.copy(alpha = 0.6f), Color.Black.copy(alpha = 0.8f))
        )
    }

    // widthIn only caps the width, so the card can still be narrower than the value passed as
    // elevation.
    Surface(
        modifier = modifier.widthIn(max = elevation),
        shape = shape,
        color = CardBackgroundColor,
        tonalElevation = 6.dp,
        shadowElevation = 50.dp,
        border = BorderStroke(1.dp, borderBrush)
    ) {
        // The black gradient is drawn as the Box background, above the Surface colour but under
        // content. It darkens from 0.6 alpha at the top to 0.8 at the bottom.
        Box(modifier = Modifier.background(shadowBrush)) {
            content()
        }
    }
}
