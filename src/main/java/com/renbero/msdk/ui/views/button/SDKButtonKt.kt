/*
 * Draws a labeled button through CustomButton. The caller supplies the label text and the enabled
 * state. By default, the label color comes from the button's border color.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.renbero.msdk.ui.theme.SDKColorButton
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.theme.defaults.SdkColorDefaults
import com.renbero.msdk.ui.theme.secondaryFontFamily
import com.renbero.msdk.ui.views.common.CustomButton

/**
 * The default style reads button and enabled, so they come before it in the parameter list. When
 * enabled is false the border color gets alpha 0.3f, and when it is true alpha 1f. Passing a style
 * replaces this dimming.
 */
@Composable
fun SDKButton(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean,
    button: SDKColorButton = SdkColorDefaults.buttonColor(),
    style: TextStyle = SDKTheme.typography.s16Normal.copy(
        color = button.buttonBorder().value.copy(alpha = if (enabled) 1f else 0.3f)
    ),
    onClick: () -> Unit,
) {
    CustomButton(
        modifier = modifier,
        enabled = enabled,
        button = button,
        onClick = onClick,
        content = {
            Text(
                text = label,
                fontFamily = secondaryFontFamily,
                style = style
            )
        },
    )
}

@Preview
@Composable
fun ConfirmAButtonDisabledPreview() {
    // This preview and the one below both wrap an empty SDKTheme body and draw no button.
    SDKTheme {

    }
}

@Preview
@Composable
fun ConfirmButtonDefaultPreview() {
    SDKTheme {

    }
}
