/*
 * Toggles the shared open id. If it already equals this item's id it becomes null, otherwise it
 * becomes this id; for example, "1" with item "1" becomes null.
 */
package app.plans.ui

import androidx.compose.runtime.MutableState
import app.talnenix.TalneNixCardUi

class ToggleTooltipAction(private val item: TalneNixCardUi, private val openItemIdState: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        val value = openItemIdState.value
        val id = item.id
        openItemIdState.value = if (value == id) null else id
    }
}
