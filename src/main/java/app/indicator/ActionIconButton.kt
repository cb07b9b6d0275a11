/*
 * Draws a circular toggle whose look follows enabled and whose tap handling follows clickable, two
 * independent flags. The modifier chain sizes and clips the circle, paints either a fill or a
 * ring, then adds the click if allowed. The Box centres the arrow icon, which appears only in the
 * filled state.
 */
package app.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults

/**
 * Round 24dp toggle button.
 *
 * - When [enabled]: filled circle with a 12dp icon in the middle.
 * - Otherwise: empty circle with a 1.5dp border.
 *
 * The button reacts to taps only when [clickable] is true.
 */

private val buttonSize = 24.dp
private val iconSize = 12.dp
private val borderWidth = 1.5.dp

@Composable
fun ActionIconButton(
    enabled: Boolean,
    clickable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val circleShape = CircleShape
    val baseModifier = modifier.size(buttonSize)
    // Clip comes before the fill and the click, so both the background and the press ripple stay
    // inside the circle. When clickable is false no click modifier is added, so onClick is never
    // invoked.
    val decorated = baseModifier
        .clip(circleShape)
        .then(
            if (enabled) Modifier.background(
                colorResource(2131100636),
                circleShape,
            ) else Modifier.border(
                borderWidth,
                colorResource(2131100647),
                circleShape,
            ),
        )
        .then(
            if (clickable) Modifier.clickable(
                role = Role.RadioButton,
                onClick = onClick,
            ) else Modifier,
        )

    Box(modifier = decorated, contentAlignment = Alignment.Center) {
        if (enabled) {
            // The icon has no content description and takes its tint from the theme's textOnColor.
            Icon(
                painter = painterResource(R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = EsimColorDefaults.localColors.current.textOnColor,
            )
        }
    }
}
