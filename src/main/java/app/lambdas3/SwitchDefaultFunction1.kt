/*
 * Returns, by arity, Float.NaN, Unit after passing "Back" to b_2.f for a semantics receiver,
 * SignInUiState with emailFailed cleared, SignUpState with loading stopped, a card's id, the
 * constant "state", or a PreferencesState copy.
 */
package app.lambdas3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.subscriptions3.PreferencesState
import app.talnenix.TalneNixCardUi
import app.signin.SignInUiState
import app.auth.signup.SignUpState

class SwitchDefaultFunction1(@JvmField val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> return Float.NaN
            1 -> {
                androidx.compose.ui.semantics.b_2.f(p1 as SemanticsPropertyReceiver, "Back")
                return Unit
            }
            2 -> return (p1 as SignInUiState).copy(emailFailed = false)
            3 -> return (p1 as SignUpState).copy(isLoading = false)
            4 -> return (p1 as TalneNixCardUi).id
            5 -> return "state"
            else -> return (p1 as PreferencesState).copy(false)
        }
    }
}
