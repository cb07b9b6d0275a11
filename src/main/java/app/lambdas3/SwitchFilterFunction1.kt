/*
 * Returns, by arity, true, SignInUiState without an email failure, SignUpState with loading
 * stopped, Unit, or PreferencesState with its error cleared.
 */
package app.lambdas3

import app.subscriptions3.PreferencesState
import app.signin.SignInUiState
import app.auth.signup.SignUpState

class SwitchFilterFunction1(@JvmField val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> return true
            1 -> return (p1 as SignInUiState).copy(emailFailed = false)
            2 -> return (p1 as SignUpState).copy(isLoading = false)
            3 -> return Unit
            else -> return (p1 as PreferencesState).copy(error = null)
        }
    }
}
