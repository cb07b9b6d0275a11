/*
 * Confirmation prompt that forwards the message, confirm label and both callbacks unchanged to
 * SDKAlertDialog.
 */
package com.renbero.msdk.ui.views.common.alertDialog

import androidx.compose.runtime.Composable

@Composable
internal fun ConfirmAlertDialog(
    message: String,
    onConfirmButtonClick: () -> Unit,
    onDismiss: (() -> Unit)?,
    confirmButtonText: String,
    title: String?
) {
    // Heading is null; the title argument fills secondaryTextButton, and no secondary click
    // handler is passed.
    SDKAlertDialog(
        title = null,
        message = message,
        confirmButtonText = confirmButtonText,
        dismissButtonText = title,
        onDismissRequest = onDismiss,
        colorName = null,
        onConfirmButtonClick = onConfirmButtonClick
    )
}
