/*
 * Design-time preview of ExpiryField holding "02/30" with no-op callbacks, so the value shows with
 * its slash removed and redrawn by the mask.
 */
package com.renbero.msdk.ui.views.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ExpiryFieldPreview() {
    ExpiryField(
        modifier = Modifier,
        rawValue = "02/30",
        onValueChanged = { _, _ -> },
        onRequestValidatorMessage = { _ -> null }
    )
}
