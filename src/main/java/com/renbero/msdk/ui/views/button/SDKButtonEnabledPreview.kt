/*
 * Renders SDKButton enabled with placeholder text and a no-op click handler, for Compose tooling
 * preview only.
 */
package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun SDKButtonEnabledPreview() {
    SDKButton(
        label = "Some text",
        enabled = true,
        onClick = {}
    )
}
