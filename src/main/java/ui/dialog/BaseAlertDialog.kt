/*
 * Builds a Material AlertDialog from strings and optional callbacks, and the other dialog wrappers
 * here are built on it. The title slot and the dismiss button appear only when their values are
 * non-null. Button label colors come from paletteColor with the given token.
 */
package ui.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import app.palette.paletteColor
import app.theme.LocalSwitchColors

@Composable
fun BaseAlertDialog(
    title: String? = null,
    message: String,
    onDismissButtonClick: (() -> Unit)? = null,
    dismissButtonText: String? = null,
    onConfirmButtonClick: (() -> Unit),
    confirmButtonText: String,
    onDismissRequest: (() -> Unit)?,
    buttonTextColor: String?,
) {
    // A null title leaves the title slot null, so AlertDialog gets no title content.
    val titleComposable = title?.let {
        @Composable {
            Text(text = it)
        }
    }

    // Back press and outside taps only close the dialog when a dismiss handler exists.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = onDismissRequest != null,
        dismissOnClickOutside = onDismissRequest != null,
    )

    // The dialog background takes the border color from the current LocalSwitchColors.
    val backgroundColor = LocalSwitchColors.current.getBorderColor()

    // AlertDialog needs a non-null callback, so a null handler becomes a no-op. Keying remember on
    // the handler keeps the same lambda until the handler changes.
    val dismissRequest: () -> Unit = remember(onDismissRequest) { { onDismissRequest?.invoke() } }

    AlertDialog(
        onDismissRequest = dismissRequest,
        confirmButton = {
            TextButton(
                onClick = onConfirmButtonClick,
                content = textButtonContent(confirmButtonText, buttonTextColor),
            )
        },
        dismissButton = {
            onDismissButtonClick?.let { clickAction ->
                TextButton(onClick = clickAction) {
                    // The dismiss label uses the same palette color as the confirm label.
                    dismissButtonText?.let { Text(text = it, color = paletteColor(buttonTextColor)) }
                }
            }
        },
        title = titleComposable,
        text = { Text(text = message) },
        backgroundColor = backgroundColor,
        properties = dialogProperties
    )
}
