/*
 * Applies one fixed update to an untyped receiver, chosen by kind: 0 clears biometric login on a
 * PinLockUiState, 1 disables the SignInUiState button, 2 enables the SignUpState button, 3 returns
 * Unit, 4 logs the CorruptionException and yields DefaultSessionConfigs, and any other kind copies
 * the PreferencesState unchanged.
 */
package app.pinlock

import android.util.Log
import androidx.datastore.core.CorruptionException
import app.auth.signup.SignUpState
import app.signin.SignInUiState
import app.subscriptions3.PreferencesState
import sessions.DefaultSessionConfigs

class ConfigUpdateFunction(val kind: Int) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any = when (kind) {
        0 -> (receiver as PinLockUiState).copy(
            isBiometricLoginActive = false,
        )
        1 -> (receiver as SignInUiState).copy(
            btnEnabled = false,
        )
        2 -> (receiver as SignUpState).copy(
            btnEnabled = true,
        )
        3 -> Unit
        4 -> receiver.also { Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", it as CorruptionException) }.let { DefaultSessionConfigs }
        else -> (receiver as PreferencesState).copy()
    }
}
