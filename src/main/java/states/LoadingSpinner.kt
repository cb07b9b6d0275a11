package states

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.esim.theme.EsimColorDefaults

/**
 * A blocking progress spinner over the whole screen (a dialog); back or a tap outside dismisses it
 * and calls [onDismiss].
 */
@Composable
fun LoadingSpinner(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = EsimColorDefaults.localColors.current.accent,
            )
        }
    }
}
