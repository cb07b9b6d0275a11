/*
 * Renders SDKButton disabled with placeholder text, the counterpart of the enabled preview, for
 * Compose tooling.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun SDKButtonDisabledPreview() {
    SDKButton(
        enabled = false,
        label = "Some text",
        onClick = {}
    )
}
