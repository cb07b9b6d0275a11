/*
 * Wraps each received value in an action chosen by kind and passes that action to callback.
 */
package app.secondphone.home2

import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeAction
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction

class ActionForwarder(
    val callback: (Any) -> Unit,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Kind 0 needs an SpHomeTab and every other kind needs a String, so any other value fails
        // the cast.
        when (kind) {
            0 -> callback(SecondPhoneHomeAction.OnTabSelected(value as SpHomeTab))
            else -> callback(EditContactAction.OnLastNameChange(value as String))
        }
    }
}
