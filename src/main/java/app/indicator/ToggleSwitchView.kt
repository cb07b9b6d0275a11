package app.indicator

import android.content.Context

import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.State

/**
 * The callback is read through State, so the latest lambda runs without rebuilding the view.
 */
internal class ToggleSwitchView(
    context: Context,
    private val onCheckChangeListener: State<() -> Unit>
) : SwitchCompat(context, null) {

    // Taps are reported to the caller instead of flipping the state here.
    override fun toggle() {
        onCheckChangeListener.value.invoke()
    }
}
