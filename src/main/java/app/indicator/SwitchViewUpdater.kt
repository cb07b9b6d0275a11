/*
 * Pushes the checked and enabled flags onto the switch view on every update. It attaches a change
 * listener only while the switch is enabled.
 */
package app.indicator

import androidx.compose.runtime.State

internal class SwitchViewUpdater(
    private val checked: Boolean,
    private val enabled: Boolean, private val onCheckChangeListener: State<() -> Unit>) : (ToggleSwitchView) -> Unit {

    override operator fun invoke(view: ToggleSwitchView) {
        // Detaching first keeps the old listener from seeing the isChecked change below, which
        // would otherwise fire the callback.
        view.setOnCheckedChangeListener(null)
        view.isChecked = checked
        view.isClickable = enabled

        if (!enabled) return

        view.setOnCheckedChangeListener(
            CheckedChangeListener(
                onCheckChangeListener,
                checked
            )
        )
    }
}
