/*
 * Turns an incoming value into a screen action: kinds 0 to 2 wrap a String or tab state for a
 * function target, and other kinds run a content action when allowed.
 */
package app.chat.ui

import app.actions.ActionTypeContent
import app.compose2.CardRemoveState
import app.countrycode.CountryListAction
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent
import com.velrato.feature_change_sp_name.ChangeSpNameAction

// [kind] picks the action that [target] receives for the incoming value.
class ActionDispatcher(val target: Any, val kind: Int) : (Any?) -> Unit
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?) {
        // Target and raw are cast without checks, so a value that does not match kind throws
        // ClassCastException here.
        when (kind) {
            0 -> (target as (Any) -> Unit).invoke(ChangeSpNameAction.NameChange(raw as String))
            1 -> (target as (Any) -> Unit).invoke(CountryListAction.OnCountryClick(raw as String))
            2 -> (target as (Any) -> Unit)
                .invoke(NumberScreenEvent.OnTabClick(raw as CapabilityTabUiState))
            else -> {
                val handler = target as CardRemoveState
                val action = raw as ActionTypeContent
                // The action runs only if canRemove accepts its type; otherwise nothing happens.
                if (handler.canRemove(action.type)) {
                    action.perform()
                }
            }
        }
    }
}
