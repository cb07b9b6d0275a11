/*
 * Renders PayButton in its disabled state with the same sample values as the enabled preview, for
 * Compose tooling preview.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PayButtonDisabledPreview() {
    PayButton(
        enabled = false,
        text = "Pay",
        payAmount = "100.00",
        payCurrency = "USD",
        onClick = {}
    )
}
