/*
 * Shows content centred in a full-window dialog over a background colour. Back-press and tap
 * dismissal both lead to the single onDismissRequest callback.
 */
package app.esim.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun PopupDialog(
    onDismissRequest: () -> Unit,
    color: Color,
    dismissOnClickOutside: Boolean,
    dismissOnBackPress: Boolean,
    contentPadding: Dp,
    content: @Composable () -> Unit
) {
    // usePlatformDefaultWidth false lets fillMaxSize span the whole window. decorFitsSystemWindows
    // false lets the colour reach behind the system bars.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Outside-tap dismissal is handled by this clickable, not by DialogProperties. Because
        // padding comes after background and clickable, the colour and the tap area also cover the
        // padded margin.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color)
                .clickable(enabled = dismissOnClickOutside, onClick = onDismissRequest)
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
