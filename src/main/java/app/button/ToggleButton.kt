/*
 * Draws a fixed 30 by 46 dp toggle that shows the toggle logo and calls onClick when tapped. When
 * selected, it uses a gradient drawable background and a DrawableImage logo; otherwise it uses a
 * rounded secondary fill and a plain Image. enabled controls press scaling, the ripple and whether
 * clickable accepts taps.
 */
package app.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.esim.theme.AppColors
import uikit.DrawableImage
import uikit.drawableBackground
import uikit.pressScale

/**
 * Corner shape that clips the unselected background.
 */
val buttonShape = RoundedCornerShape(12.dp)

@Suppress("UNCHECKED_CAST")
@Composable
fun toggleButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false
) {
    val interactionSource = remember { MutableInteractionSource() }
    val description = stringResource(R.string.accessibility_content_button)

    // The clip comes before the fill and before the clickable added later in the chain. So when
    // the toggle is unselected, both the fill and the ripple are cut to 12 dp corners.
    val background = if (selected)
        Modifier.drawableBackground(R.drawable.toggle_bg_gradient)
    else
        Modifier.clip(buttonShape).background(AppColors.backgroundSecondary, RectangleShape)

    val sizeModifier = modifier.size(width = 30.dp, height = 46.dp)

    // Disabled drops the press scale and the ripple, and clickable ignores taps.
    val pressModifier = if (enabled) Modifier.pressScale(interactionSource) else Modifier
    val indication = if (enabled) ripple(color = colorResource(R.color.toggle_border)) else null
    // Modifiers apply in order: size first, then press scale, then the background, then clickable.
    // Because press scale comes before the background, it scales the background too, and
    // clickable's ripple draws over the background.
    val clickableModifier = sizeModifier.then(pressModifier).then(background)
        .clickable(interactionSource, indication, enabled = enabled, role = Role.Button, onClick = onClick)

    Box(
        contentAlignment = Alignment.Center,
        modifier = clickableModifier.semantics(
            mergeDescendants = false,
            properties = remember(description) {
                // Kind 0 of SemanticsSetter sets the description as contentDescription. Keying
                // remember on description rebuilds the setter only when the text changes.
                SemanticsSetter(description, 0)
            } as (SemanticsPropertyReceiver.() -> Unit)
        )
    ) {
        // Both branches draw the same logo resource, but only the selected one goes through
        // DrawableImage.
        if (selected) {
            DrawableImage(R.drawable.logo_toggle)
        } else {
            Image(
                painter = painterResource(R.drawable.logo_toggle),
                contentDescription = null
            )
        }
    }
}
