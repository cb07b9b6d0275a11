/*
 * Renders a themed Material alert dialog with a required message and confirm button, plus an
 * optional title and dismiss button. Both button labels use the color resolved from colorName,
 * while the title and message use the theme's primary text color over its background color.
 */
package com.renbero.msdk.ui.views.common.alertDialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.themeColor

@Composable
fun SDKAlertDialog(
    title: String? = null,
    message: String,
    onDismissButtonClick: (() -> Unit)? = null,
    dismissButtonText: String? = null,
    onConfirmButtonClick: () -> Unit,
    confirmButtonText: String,
    onDismissRequest: (() -> Unit)?,
    colorName: String?
){
    // An outside tap or back press only invokes onDismissRequest; hiding the dialog is left to the
    // caller.
    AlertDialog(
        onDismissRequest = { onDismissRequest?.invoke() },
        confirmButton = {
            TextButton(
                onClick = onConfirmButtonClick
            ) {
                Text(
                    text = confirmButtonText,
                    color = themeColor(colorName)
                )
            }
        },
        dismissButton = {
            onDismissButtonClick?.let {
                // The dismiss button exists only when onDismissButtonClick is non-null, and its
                // label falls back to empty text if dismissButtonText is null.
                TextButton(
                    onClick = onDismissButtonClick
                ){
                    Text(
                        text = dismissButtonText ?: "",
                        color = themeColor(colorName)
                    )
                }
            }
        },
        title = title?.let {
            {
                // A null title leaves AlertDialog without a title slot, rather than showing an
                // empty Text.
                Text(
                    text = title,
                    color = SDKTheme.colors.text
                )
            }
        },
        text = {
            Text(
                text = message,
                color = SDKTheme.colors.text
            )
        },
        backgroundColor = SDKTheme.colors.background,
        // the dialog can only be dismissed from outside when a dismiss handler is given
        properties = DialogProperties(
            dismissOnBackPress = onDismissRequest != null,
            dismissOnClickOutside = onDismissRequest != null
        )
    )
}
