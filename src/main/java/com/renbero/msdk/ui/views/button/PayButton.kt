/*
 * The SDK's pay button: a CustomButton that shows the pay label with the amount and currency, or a
 * progress indicator while the payment is loading. A loading button takes no clicks.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.theme.SDKColorButton
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.theme.defaults.SdkColorDefaults
import com.renbero.msdk.ui.views.common.CustomButton

@Composable
fun PayButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    payAmount: String,
    payCurrency: String,
    isLoading: Boolean = false,
    button: SDKColorButton = SdkColorDefaults.buttonColor(),
    onClick: () -> Unit
) {
    val textColor = button.buttonBorder().value.copy(alpha = if (enabled) 1f else 0.3f)
    CustomButton(
        modifier = modifier,
        enabled = enabled && !isLoading,
        button = button,
        showIcon = false,
        onClick = onClick,
        content = {
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = textColor)
            } else {
                Text(
                    text = "$text $payAmount $payCurrency",
                    style = SDKTheme.typography.s16Normal.copy(color = textColor)
                )
            }
        }
    )
}
