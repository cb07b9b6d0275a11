/*
 * Error dialog that maps its arguments one-to-one onto SDKAlertDialog, with title as the heading
 * and subtitle as the secondary button text.
 */
package com.renbero.msdk.ui.views.common.alertDialog

import androidx.compose.runtime.Composable

/**
 * onCancelClick defaults to onDismissRequest, so unless a caller overrides it,
 * onSecondaryButtonClick and onDismiss get the same callback.
 */
@Composable
internal fun ErrorAlertDialog(
    title: String,
    message: String,
    onConfirmButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    onCancelClick: (() -> Unit)? = onDismissRequest,
    confirmButtonText: String,
    subtitle: String?
) {
    SDKAlertDialog(
        title = title,
        message = message,
        dismissButtonText = subtitle,
        confirmButtonText = confirmButtonText,
        onDismissButtonClick = onCancelClick,
        onDismissRequest = onDismissRequest,
        colorName = null,
        onConfirmButtonClick = onConfirmButtonClick
    )
}
