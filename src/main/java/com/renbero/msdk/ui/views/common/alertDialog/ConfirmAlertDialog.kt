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
    // The title argument is the heading; no secondary button text or click handler is passed.
    SDKAlertDialog(
        title = title,
        message = message,
        confirmButtonText = confirmButtonText,
        onDismissRequest = onDismiss,
        colorName = null,
        onConfirmButtonClick = onConfirmButtonClick
    )
}
