/*
 * Reacts to the outcome of a biometric prompt for the unlock fragment passed in. An error shows a
 * long toast built from the fragment's context. A success goes through the fragment's view model,
 * where its navigator's controller decides whether stateEvents receives null. A single failed
 * attempt does nothing.
 */
package com.velrato.feature_security.domain

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import com.velrato.feature_security.R
import com.velrato.feature_security.presentation.SecurityUnlockFragment

class BiometricPromptCallback(private val fragment: SecurityUnlockFragment) : BiometricPrompt.AuthenticationCallback() {
    /**
     * requireContext throws if the fragment is no longer attached when the error arrives.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        Toast.makeText(
            fragment.requireContext(),
            R.string.security_biometrics_failed,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        fragment.viewModel.let {
            // Emit the event only when there is nothing to go back to
            val controller = it.navigator.getNavController()
            // A null controller skips the popBackStack() check, so stateEvents still receives null.
            if (controller == null || !controller.popBackStack()) {
                it.stateEvents.value = null
            }
        }
    }

    override fun onAuthenticationFailed() = Unit
}
