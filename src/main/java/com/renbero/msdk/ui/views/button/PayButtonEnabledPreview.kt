/*
 * Renders PayButton in its enabled state with fixed sample amount and currency and a no-op click
 * handler, for Compose tooling preview only.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PayButtonEnabledPreview() {
    PayButton(
        enabled = true,
        text = "Pay",
        payAmount = "100.00",
        payCurrency = "USD",
        onClick = {}
    )
}
