package app.plans.ui

import androidx.compose.runtime.MutableState
import app.talnenix.TalneNixCardUi

class ToggleTooltipAction(private val item: TalneNixCardUi, private val textState: MutableState<String?>) : () -> Unit {
    /**
     * Tapping the open item closes its tooltip. Any other item replaces the stored id, so at most
     * one tooltip is open.
     */
    override fun invoke() {
        val value = textState.value
        val id = item.id
        textState.value = if (value == id) null else id
    }
}
