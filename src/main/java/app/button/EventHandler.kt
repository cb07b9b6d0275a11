/*
 * Packs five unrelated callbacks into one Function1 class, chosen by kind. Each callback casts
 * target and the argument to the types it expects, so a mismatch throws ClassCastException. Kinds
 * 0, 1 and 3 and the default branch perform an effect and return Unit, while kind 2 returns a new
 * ConfirmUiState.
 */
package app.button

import android.widget.Toast
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.auth.verification.ConfirmUiState
import com.velrato.feature_auth.presentation.signin.SignInContract
import com.velrato.feature_auth.presentation.verification.VerificationCodeViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsFragment

// Each kind is a separate callback sharing this class.
class EventHandler(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any?
        = when (kind) {
            // iconButton uses this kind as a semantics block: the argument is the
            // SemanticsPropertyReceiver and target is the description string.
            0 -> {
                androidx.compose.ui.semantics.b_2.f(p1 as SemanticsPropertyReceiver, target as String)
                Unit
            }
            // For example, true invokes target with SignInContract.Field.Password and false
            // invokes it with null. A null argument fails the Boolean cast.
            1 -> {
                (target as Function1<Any?, Any?>)
                    .invoke(
                        if (p1 as Boolean) SignInContract.Field.Password
                        else null
                    )
                Unit
            }
            // Works as a state reducer. It returns a copy that stops confirming, sets the
            // invalid-code error text read through the view model's context and resets the
            // cooldown to 0.
            2 -> {
                target as VerificationCodeViewModel
                p1 as ConfirmUiState
                p1.copy(
                    isConfirming = false,
                    errorText = target.context.getString(R.string.auth_code_error_invalid),
                    cooldownSeconds = 0
                )
            }
            3 -> {
                Toast.makeText(
                    (target as ContactDetailsFragment).X(),
                    p1 as String,
                    Toast.LENGTH_SHORT
                ).show()
                Unit
            }
            else -> {
                // Every kind other than 0 to 3, negative ones included, lands here and forwards
                // the string argument as an OnProfileMoreClick action.
                target as MobileDataMainViewModel
                target.handleAction(
                    MobileDataAction.OnProfileMoreClick(p1 as String)
                )
                Unit
            }
        }
}
