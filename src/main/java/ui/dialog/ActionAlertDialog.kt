/*
 * Shows an alert with a confirm button and an optional dismiss button by passing everything to
 * BaseAlertDialog.
 */
package ui.dialog

import androidx.compose.runtime.Composable

@Composable
fun ActionAlertDialog(
    message: String,
    onConfirmButtonClick: (() -> Unit),
    onDismissButtonClick: (() -> Unit)?,
    dismissButtonText: String?,
    confirmButtonText: String,
    buttonTextColor: String?,
) {
    // With onDismissRequest null, back presses and outside taps never close this dialog, so
    // closing is left to the button callbacks.
    BaseAlertDialog(
        message = message,
        confirmButtonText = confirmButtonText,
        dismissButtonText = dismissButtonText,
        buttonTextColor = buttonTextColor,
        onDismissButtonClick = onDismissButtonClick,
        onConfirmButtonClick = onConfirmButtonClick,
        onDismissRequest = null,
    )
}
