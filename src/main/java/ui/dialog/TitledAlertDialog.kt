/*
 * Shows a titled alert with a confirm button, plus a dismiss button unless dismissButtonClick is
 * null, built on BaseAlertDialog.
 */
package ui.dialog

import androidx.compose.runtime.Composable

@Composable
fun TitledAlertDialog(
    title: String,
    message: String,
    onConfirmButtonClick: (() -> Unit),
    onDismissRequest: () -> Unit,
    dismissButtonClick: (() -> Unit)? = onDismissRequest,
    confirmButtonText: String,
    buttonTextColor: String?,
) {
    // Because onDismissRequest is required, back presses and outside taps always reach it.
    // dismissButtonClick defaults to that same callback.
    BaseAlertDialog(
        title = title,
        message = message,
        confirmButtonText = confirmButtonText,
        dismissButtonText = null,
        buttonTextColor = buttonTextColor,
        onDismissButtonClick = dismissButtonClick,
        onConfirmButtonClick = onConfirmButtonClick,
        onDismissRequest = onDismissRequest
    )
}
