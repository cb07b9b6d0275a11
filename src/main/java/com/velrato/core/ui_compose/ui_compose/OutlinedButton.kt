/*
 * Full-width outlined button built on Material3's OutlinedButton with the theme's colours.
 * isLoading disables the button and replaces its content with a spinner. isEnabled switches the
 * border and text to the disabled colour.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import uikit.ResourceIcon

/**
 * The full-width outlined button of the onboarding and promo screens: [text] (after the [iconRes]
 * icon when one is given, a spinner instead while [isLoading]) in a 56 dp rounded outline, inset
 * by [horizontalPadding] on both sides; [onClick] while [isEnabled].
 */
@Composable
fun outlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
    isEnabled: Boolean = true,
    iconRes: Int = 0,
    isLoading: Boolean = false,
) {
    val colors = EsimColorDefaults.localColors.current
    // Padding is applied before fillMaxWidth, so the button spans the width minus both insets: on
    // a 360 dp screen with the default 16 dp, it is 328 dp wide. enabled is false while loading,
    // so taps are ignored. The border colour checks only isEnabled, so while loading it stays
    // borderPrimary.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.padding(horizontal = horizontalPadding).fillMaxWidth().height(56.dp),
        enabled = isEnabled && !isLoading,
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, if (isEnabled) colors.borderPrimary else colors.textDisabled),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = colors.textPrimary,
            disabledContentColor = colors.textDisabled,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        if (isLoading) {
            // The spinner sets its colour explicitly to textPrimary, so it does not take the
            // disabled content colour that applies while loading.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colors.textPrimary, strokeWidth = 2.dp)
        } else {
            // A resource id of 0 means no icon, so the text is drawn alone.
            if (iconRes != 0) {
                ResourceIcon(iconRes, Modifier.size(24.dp))
                Spacer(Modifier.width(8.dp))
            }
            // The text uses the theme's button style. Its colour comes from the button's content
            // colour, which turns to textDisabled when disabled.
            Text(text = text, style = Typography.localTextStyles.current.button)
        }
    }
}
