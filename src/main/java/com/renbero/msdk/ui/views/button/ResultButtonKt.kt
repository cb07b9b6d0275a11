/*
 * Draws a button whose label is always the fixed text "Return to app". ResultButton passes its
 * modifier, colors and click callback to CustomButton and supplies a Text as the content. The text
 * color is taken from the button's border color.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.renbero.msdk.ui.theme.SDKColorButton
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.theme.defaults.SdkColorDefaults
import com.renbero.msdk.ui.theme.secondaryFontFamily
import com.renbero.msdk.ui.views.common.CustomButton

@Composable
fun ResultButton(
    modifier: Modifier = Modifier,
    button: SDKColorButton = SdkColorDefaults.buttonColor(),
    onClick: () -> Unit,
) {
    // enabled is always true, so the button can always be clicked and the label color is never
    // dimmed.
    CustomButton(
        modifier = modifier,
        enabled = true,
        button = button,
        onClick = onClick,
        content = {
            Text(
                modifier = Modifier.testTag("BUTTON_LABEL_TEXT"),
                text = "Return to app",
                fontFamily = secondaryFontFamily,
                style = SDKTheme.typography.s16Normal.copy(
                    color = button.buttonBorder().value
                )
            )
        },
    )
}

@Preview
@Composable
fun ResultButtonDefaultPreview() {
    // The preview wraps an empty SDKTheme body, so it draws no button.
    SDKTheme {

    }
}
