/*
 * Shows content in a full-window dialog whose own Box draws the scrim and catches taps. The
 * platform's default width is turned off so the scrim can reach every edge.
 */
package app.esim.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog over the whole screen: [scrimColor] covers the screen and [content] sits in its centre.
 * When [isCancelable], a tap on the scrim or the back button calls [onDismissRequest].
 */
@Composable
fun AppDialog(
    onDismissRequest: () -> Unit,
    isCancelable: Boolean,
    scrimColor: Color,
    content: @Composable () -> Unit,
) {
    // Dismissal is wired twice: the dialog properties cover back press and outside touches, and
    // the scrim's clickable below covers taps on the scrim.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = isCancelable,
            dismissOnClickOutside = isCancelable,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // indication = null shows no ripple on the scrim. With enabled tied to isCancelable, taps
        // on the scrim of a non-cancelable dialog do nothing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(scrimColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isCancelable,
                    onClick = onDismissRequest,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The empty click handler consumes taps on the content, so they never reach the scrim
            // and never dismiss the dialog.
            Box(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
            ) {
                // The content sizes itself; the wrapping Box is centred by the scrim's
                // contentAlignment.
                content()
            }
        }
    }
}
