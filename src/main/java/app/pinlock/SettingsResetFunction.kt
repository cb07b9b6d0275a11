/*
 * Returns a copy chosen by kind: 0 turns off isBiometricLoginActive on PinLockUiState, and other
 * kinds set SignInUiState btnEnabled to false.
 */
package app.pinlock

import app.signin.SignInUiState

class SettingsResetFunction(val kind: Int) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any = when (kind) {
        0 -> (receiver as PinLockUiState).copy(isBiometricLoginActive = false)
        else -> (receiver as SignInUiState).copy(btnEnabled = false)
    }
}
