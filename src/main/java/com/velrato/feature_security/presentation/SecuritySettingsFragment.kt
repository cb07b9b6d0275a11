package com.velrato.feature_security.presentation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import com.velrato.feature_security.presentation.settings.SecuritySettingsAction
import com.velrato.feature_security.presentation.settings.SecuritySettingsViewModel
import com.velrato.feature_security.presentation.settings.ui.SecuritySettingsScreen

class SecuritySettingsFragment : Hilt_SecuritySettingsFragment() {

    private val viewModel: SecuritySettingsViewModel by viewModels()

    /**
     * Runs on every view creation, so the availability flag is sent again after a return from the
     * back stack, while the fragment-scoped view model keeps its state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // Biometrics count as available when ready or merely not enrolled yet
        val available = BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS ||
            BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        // Unlike the unlock screen, a device with no enrolled biometrics still reports true here.
        viewModel.handleAction(SecuritySettingsAction.BiometricAvailabilityChecked(available))
    }

    @Composable
    override fun content() {
        ThemeHost.ThemedContent(true) {
            SecuritySettingsScreen(
                viewModel,
                onOpenBiometricSettings = ::openBiometricSettings,
                onShowToast = { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() },
                modifier = Modifier,
                // The bar is laid out below the status bar.
                contentParam = getStatusBarHeight()
            )
        }
    }

    // Opens the system screen where a fingerprint or face is enrolled (the security settings
    // before Android 11, which has no enrolment action).
    private fun openBiometricSettings() {
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Settings.ACTION_BIOMETRIC_ENROLL else Settings.ACTION_SECURITY_SETTINGS
        startActivity(Intent(action))
    }
}
