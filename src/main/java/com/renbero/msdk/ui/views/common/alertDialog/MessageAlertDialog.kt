/*
 * Informational dialog built on SDKAlertDialog, where title becomes messageTitle and
 * supportingText becomes the secondary button label.
 */
package com.renbero.msdk.ui.views.common.alertDialog

import androidx.compose.runtime.Composable

@Composable
internal fun MessageAlertDialog(
    message: String,
    onConfirmButtonClick: () -> Unit,
    onDismiss: (() -> Unit)?,
    title: String?,
    confirmButtonText: String,
    supportingText: String?
) {
    // The caller's onDismiss goes to onDismissButtonClick, while SDKAlertDialog's onDismissRequest
    // is always null here.
    SDKAlertDialog(
        message = message,
        onDismissButtonClick = onDismiss,
        title = title,
        dismissButtonText = supportingText,
        confirmButtonText = confirmButtonText,
        onDismissRequest = null,
        colorName = null,
        onConfirmButtonClick = onConfirmButtonClick
    )
}
