/*
 * Renders a button holding a single Text label inside CustomButton. The default text style dims
 * the label when the button is disabled. The enabled flag and colors are passed unchanged to
 * CustomButton.
 */
package app.payment.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ButtonColors
import app.buttons.buttonColors
import app.payment.ui3.CustomButton
import app.theme.AppFontFamily
import app.theme.LocalTypography

/**
 * Defaults are evaluated in order, so textStyle reads the chosen colors. Enabled gives content
 * colour at alpha 1.0 and disabled gives 0.3. A caller passing its own textStyle loses that
 * dimming.
 */
@Composable
fun LabelButton(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean,
    colors: ButtonColors = buttonColors(),
    textStyle: TextStyle = LocalTypography.current.s14SemiBold.copy(
        color = colors.contentColor().value.copy(alpha = if (enabled) 1.0f else 0.3f)
    ),
    onClick: () -> Unit
) {
    CustomButton(
        modifier = modifier,
        content = {
            Text(
                text = label,
                fontFamily = AppFontFamily,
                style = textStyle
            )
        },
        enabled = enabled,
        colors = colors,
        onClick = onClick
    )
}
