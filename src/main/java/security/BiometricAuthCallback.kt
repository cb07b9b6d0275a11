package security

import app.hilt.ui.SecurityUnlockViewModelHolder
import com.velrato.feature_security.presentation.unlock.SecurityUnlockAction
import t.o_2

/**
 * Authentication callback that forwards error and success results
 * to the unlock view model.
 */
class BiometricAuthCallback(
    val handler: SecurityUnlockViewModelHolder
) : o_2.a_2() {

    override fun a(errorCode: Int, errString: CharSequence) {
        // Both arguments are ignored, so every error sends the same action.
        handler.viewModel.onAction(SecurityUnlockAction.OnBiometricError)
    }

    override fun b(result: o_2.b_2) {
        // The result is not inspected before the success action is sent.
        handler.viewModel.onAction(SecurityUnlockAction.OnBiometricSuccess)
    }
}
