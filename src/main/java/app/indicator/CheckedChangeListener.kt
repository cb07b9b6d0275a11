package app.indicator

import android.widget.CompoundButton
import androidx.compose.runtime.State

internal class CheckedChangeListener(
    private val onCheckChangeListener: State<() -> Unit>,
    private val initialChecked: Boolean
) : CompoundButton.OnCheckedChangeListener {

    // Reports the change, then puts the button back to the state it was given.
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Skips the echo that fires when the button is reset to its given state.
        if (checked == initialChecked) return

        onCheckChangeListener.value.invoke()

        // Detached during the reset so that restoring initialChecked does not trigger this
        // listener again.
        button.setOnCheckedChangeListener(null)
        button.isChecked = initialChecked
        button.setOnCheckedChangeListener(this)
    }
}
