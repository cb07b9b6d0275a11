/*
 * Puts a lock screen in front of the app. On creation it passes the navigation route to the view
 * model, and on each resume it reports whether biometrics can be used. The screen asks for the
 * system biometric prompt through a callback, and the prompt's success or real errors go back to
 * the view model as actions. Back closes the activity.
 */
package com.velrato.feature_security.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import com.velrato.feature_security.R
import androidx.biometric.BiometricManager
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecurityRoute
import com.velrato.feature_security.presentation.unlock.SecurityUnlockAction
import com.velrato.feature_security.presentation.unlock.SecurityUnlockViewModel
import com.velrato.feature_security.presentation.unlock.ui.SecurityUnlockScreen

class SecurityUnlockFragment : Hilt_SecurityUnlockFragment() {

    private val viewModel: SecurityUnlockViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation, while the view model can outlive it,
        // so the route may arrive more than once.
        viewModel.onAction(SecurityUnlockAction.OnArgsReceived(requireRouteFromFragment<SecurityRoute>()))
    }

    override fun onResume() {
        super.onResume()
        val manager = BiometricManager.from(requireContext())
        // This is checked on each resume, so returning after enrolling a fingerprint updates
        // readiness. Unlike the settings screen, only BIOMETRIC_SUCCESS counts here; not enrolled
        // or no hardware give false.
        val available = manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        viewModel.onAction(SecurityUnlockAction.OnBiometricReadinessChecked(available))
    }

    @Composable
    override fun content() {
        ThemeHost.ThemedContent(true) {
            SecurityUnlockScreen(
                viewModel,
                // Back leaves the app: the lock can't be passed by going back.
                onCloseApp = { requireActivity().finish() },
                onShowBiometricPrompt = ::showBiometricPrompt,
                onShowToast = { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() },
                modifier = Modifier
            )
        }
    }

    /** The system biometric prompt; its outcome goes back to the view model. */
    private fun showBiometricPrompt() {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                viewModel.onAction(SecurityUnlockAction.OnBiometricSuccess)
            }

            // ERROR_USER_CANCELED is ignored the same way. Other codes, such as lockouts, report
            // OnBiometricError.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Closing the prompt with its button is no error.
                if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON && errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
                    viewModel.onAction(SecurityUnlockAction.OnBiometricError)
                }
            }
        }
        // The builder refuses to build without negative button text when device credentials aren't
        // allowed.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.unlock_biometric_title))
            .setSubtitle(getString(R.string.unlock_biometric_hint))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
        // The main executor runs the callback on the main thread. A new prompt is built on each
        // request.
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), callback).authenticate(promptInfo)
    }
}
