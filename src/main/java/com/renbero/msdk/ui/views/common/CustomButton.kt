/*
 * Draws a full-width button whose height comes from the theme dimensions and, when asked, overlays
 * a forward-arrow badge at its right end. The outer Box stacks both layers: the Material Button is
 * laid out first, and the badge is drawn over it, centered vertically at the end edge. Both layers
 * take their transparency from the same enabled flag, so the button and the badge fade together
 * when disabled. The two previews render the enabled and disabled states inside the theme.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.theme.LocalDimensions
import com.renbero.msdk.ui.theme.SDKColorButton
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.theme.defaults.SdkColorDefaults

/**
 * Inset of the arrow badge from the button's edges; it is applied as padding and also subtracted
 * twice from the badge height.
 */
private val borderWidth = 4.dp

@Composable
fun CustomButton(
    modifier: Modifier,
    content: @Composable () -> Unit,
    enabled: Boolean,
    shape: Shape = SDKTheme.shapes.radius12,
    button: SDKColorButton,
    showIcon: Boolean = true,
    onClick: () -> Unit
) {
    val disabledAlpha = 0.3f
    // Full opacity when enabled; otherwise the badge background uses the same 0.3 alpha as the
    // disabled button background.
    val alpha = if (enabled) 1f else disabledAlpha
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // Both the enabled and disabled backgrounds come from buttonText(), the disabled one at
        // 0.3 alpha; when enabled is false, Button does not deliver clicks to onClick.
        Button(
            onClick = onClick,
            modifier = modifier
                .height(LocalDimensions.current.buttonHeight)
                .fillMaxWidth(),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = button.buttonText().value,
                disabledBackgroundColor = button.buttonText().value.copy(alpha = disabledAlpha)
            ),
            contentPadding = ButtonDefaults.ContentPadding,
            content = { content() }
        )

        if (showIcon) {
            val buttonColor = button.buttonBackground().value.copy(alpha = alpha)

            // The badge height is the button height minus the inset at top and bottom, e.g. a
            // 48.dp button gives 48 - 2 * 4 = 40.dp, so with the 4.dp padding the badge sits
            // inside the button's outline.
            Box(
                modifier = Modifier
                    .padding(borderWidth)
                    .clip(shape)
                    .align(Alignment.CenterEnd)
                    .height(LocalDimensions.current.buttonHeight - (borderWidth * 2))
                    .background(color = buttonColor, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // The arrow is decorative, with no content description, and is tinted with
                // buttonDisabled() whatever the enabled state.
                Image(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(color = button.buttonDisabled().value)
                )
            }
        }
    }

}

@Preview
@Composable
private fun PayButtonDefaultPreview() {
    SDKTheme {
        CustomButton(
            modifier = Modifier,
            content = { Text(text = "Payment Button") },
            enabled = true,
            button = SdkColorDefaults.buttonColor(),
            onClick = { }
        )
    }
}

@Preview
@Composable
private fun PayButtonDisabledPreview() {
    SDKTheme {
        CustomButton(
            modifier = Modifier,
            content = { Text(text = "Payment Button") },
            enabled = false,
            button = SdkColorDefaults.buttonColor(),
            onClick = { }
        )
    }
}
