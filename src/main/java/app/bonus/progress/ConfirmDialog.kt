/*
 * Shows a fixed-width confirmation dialog whose body is EsimSimpleDialogContent. Tapping its label
 * row calls onConfirm, while its close button and the dialog's own dismiss both call onDismiss.
 */
package app.bonus.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.esim.ui2.EsimSimpleDialog

/**
 * The two padding values below place the close button in EsimSimpleDialogContent.
 */
val DialogWidth = 353.dp
val CloseButtonTopPadding = 13.5.dp
val CloseButtonEndPadding = 12.dp

@Composable
fun ConfirmDialog(confirmLabel: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val colorValue = Color.Black
    // Black at 60% alpha, passed as containerColor.
    val scrimColor = colorValue.copy(alpha = 0.6f)
    EsimSimpleDialog(
        onDismiss = onDismiss,
        expanded = true,
        containerColor = scrimColor,
        preferExpanded = false,
        cornerRadius = 24f,
        fixedWidthDp = DialogWidth,
        height = null,
        content = {
            EsimSimpleDialogContent(
                onPrimaryClick = onConfirm,
                onSecondaryClick = onDismiss,
                label = confirmLabel,
            )
        },
    )
}
