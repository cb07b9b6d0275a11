/*
 * Wraps a callback so kind 0 forwards text as a chat message change, and any other kind maps true
 * to Field.Password and false to null.
 */
package app.ui.compose8

import com.velrato.feature_auth.presentation.signup.SignUpContract.Field
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsAction

class SignUpFieldHandler(
    val callback: (Any?) -> Unit,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> callback(ChatDetailsAction.OnMsgChanged(p1 as String))
            else -> callback(if (p1 as Boolean) Field.Password else null)
        }
    }
}
