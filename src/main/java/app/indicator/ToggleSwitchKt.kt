package app.indicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A composable that represents a toggle switch backed by a SwitchCompat view.
 * Taps call [onToggle]; the shown state always follows [checked].
 */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Held in State so the view and its listeners always call the newest onToggle without being
    // rebuilt.
    val onToggleState = rememberUpdatedState(onToggle)
    AndroidView(
        factory = remember(onToggleState, enabled) {
            SwitchViewFactory(onToggleState, enabled)
        },
        modifier = modifier,
        update = remember(checked, enabled, onToggleState) {
            // A new updater is made only when checked, enabled or the state holder changes.
            SwitchViewUpdater(checked, enabled, onToggleState)
        }
    )
}
