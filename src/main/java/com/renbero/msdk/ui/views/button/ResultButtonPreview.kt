package com.renbero.msdk.ui.views.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ResultButtonPreview() {
    // Passes null for both leading positional arguments and uses a no-op click handler.
    ResultButton(
        null,
        null,
        onClickListener = {}
    )
}
