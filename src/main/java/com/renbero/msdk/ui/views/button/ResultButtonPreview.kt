package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ResultButtonPreview() {
    // Uses the default modifier and colours and a no-op click handler.
    ResultButton(
        onClick = {}
    )
}
