/*
 * Shows an untitled alert with only a confirm button, built on BaseAlertDialog.
 */
package ui.dialog

import androidx.compose.runtime.Composable

@Composable
fun SimpleAlertDialog(
    message: String,
    onConfirmButtonClick: (() -> Unit),
    onDismissRequest: (() -> Unit)?,
    confirmButtonText: String,
    buttonTextColor: String?,
) {
    // No dismiss button is passed. A non-null onDismissRequest lets back presses and outside taps
    // dismiss it.
    BaseAlertDialog(
        title = null,
        message = message,
        confirmButtonText = confirmButtonText,
        buttonTextColor = buttonTextColor,
        onConfirmButtonClick = onConfirmButtonClick,
        onDismissRequest = onDismissRequest
    )
}
