/*
 * Turns a string from the UI into one of three screen events, chosen by a fixed kind code, and
 * passes it to the shared handler.
 */
package app.secondphone.ui2

import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsAction

// Wraps the received text in the event chosen by [kind] and forwards it
class StringEventCallback(val onEvent: (Any) -> Unit, val kind: Int) : (String) -> Unit {

    override fun invoke(value: String) {
        // Kind 0 sends a menu click and kind 1 sends a list item click. Any other kind sends a
        // contact click.
        when (kind) {
            0 -> onEvent(SecondPhoneEvent.NumberMenuClick(value))
            1 -> onEvent(NumberListEvent.ItemClick(value))
            else -> onEvent(PhoneContactsAction.ContactClick(value))
        }
    }
}
