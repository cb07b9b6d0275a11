/*
 * Same as ExpiryFieldPreview but with isDisabled set, so it previews the disabled look of the
 * masked "02/30" value.
 */
package com.renbero.msdk.ui.views.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ExpiryFieldPreviewDisabled() {
    ExpiryField(
        modifier = Modifier,
        rawValue = "02/30",
        isDisabled = true,
        onValueChanged = { _, _ -> },
        onRequestValidatorMessage = { _ -> null }
    )
}
