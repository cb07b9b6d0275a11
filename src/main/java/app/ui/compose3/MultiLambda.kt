/*
 * Returns a value picked by kind: Unit for kinds 0 and 4, the input cast to Long for kind 2, and
 * for the others a copy of a pin-lock, sign-in or sign-up state with its biometric, loading or
 * error flags set.
 */
package app.ui.compose3

import app.pinlock.PinLockUiState
import app.signin.SignInUiState
import app.auth.signup.SignUpState

class MultiLambda(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> Unit
            1 -> (input as PinLockUiState).copy(isBiometricLoginActive = true)
            2 -> input as Long
            3 -> (input as SignInUiState).copy(isError = false, isLoading = true)
            4 -> Unit
            else -> (input as SignUpState).copy(isLoading = false, isError = false)
        }
    }
}
