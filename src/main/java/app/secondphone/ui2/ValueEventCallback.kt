/*
 * Converts an untyped UI value into one of three screen events, chosen by kind, and casts the
 * value to the type that event needs.
 */
package app.secondphone.ui2

import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent
import com.velrato.feature.second_phone.internal.ui.number.CapabilityTabUiState
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent

// Wraps the received value in the event chosen by [kind] and forwards it
class ValueEventCallback(val onEvent: (Any) -> Unit, val kind: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            // Kinds 0 and 1 cast to String, and any other kind casts to CapabilityTabUiState. A
            // value of the wrong type throws ClassCastException.
            0 -> onEvent(SecondPhoneEvent.NumberClick(value as String))
            1 -> onEvent(NumberListEvent.QueryChange(value as String))
            else -> onEvent(NumberScreenEvent.CapabilityTabSelect(value as CapabilityTabUiState))
        }
    }
}
