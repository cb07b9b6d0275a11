/*
 * No-argument callback that runs one action on the captured target, chosen by type. The actions
 * are clearing a mutable state, sending a back-click event or action, running a link action,
 * navigating to a verification route, negating a selection-manager flag, or calling the target
 * itself. Each branch casts target to the type it needs.
 */
package app.ui.callbacks3

import android.content.Context
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_auth.presentation.signup.SignUpAction
import com.velrato.feature_auth.presentation.signup.SignUpViewModel
import com.velrato.feature_settings.presentation.SettingsEvent
import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationViewModel
import io.customer.messaginginapp.store.InAppPreferenceStoreImpl
import nav.navigate
import R.TextLinkAction

class SwitchCallback(
    val target: Any?,
    val type: Int,
) : () -> Any {
    /**
     * Any type outside 0 to 6 runs target as a plain function.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> InAppPreferenceStoreImpl.e(target as Context)
            1 -> {
                (target as MutableState<Any?>).value = null
                Unit
            }
            2 -> (target as (SettingsEvent.OnBackClick) -> Unit)(SettingsEvent.OnBackClick)
            3 -> {
                // A null scope skips the link action and yields false.
                val target = target as TextLinkScope?
                if (target != null) {
                    TextLinkAction(target, 0).invoke() as Boolean
                } else false
            }
            4 -> navigate(
                (target as EmailVerificationViewModel).navigator, SecondPhoneRoute.MeldarexVerification::class
            )
            5 -> (target as SignUpViewModel).onAction(SignUpAction.OnBackClick)
            // This returns the negated value and does not change the manager.
            6 -> (target as TextFieldSelectionManager).C.not()
            else -> (target as () -> Unit).invoke()
        }
    }
}
