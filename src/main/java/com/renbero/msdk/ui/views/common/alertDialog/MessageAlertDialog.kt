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
    // The caller's onDismiss goes to onSecondaryButtonClick, while SDKAlertDialog's own onDismiss
    // is always null here.
    SDKAlertDialog(
        message = message,
        onSecondaryButtonClick = onDismiss,
        messageTitle = title,
        secondaryTextButton = supportingText,
        confirmButtonText = confirmButtonText,
        onDismiss = null,
        onConfirmButtonClick = onConfirmButtonClick
    )
}
