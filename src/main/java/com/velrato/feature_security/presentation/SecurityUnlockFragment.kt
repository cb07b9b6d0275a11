package com.velrato.feature_security.presentation

import android.os.Bundle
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

    val viewModel: SecurityUnlockViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate so the view model gets its route once per fragment instance, before
        // the first readiness check from onResume.
        viewModel.onAction(SecurityUnlockAction.OnArgsReceived(requireRouteFromFragment<SecurityRoute>()))
    }

    override fun onResume() {
        super.onResume()
        val manager = BiometricManager.from(requireContext())
        // Rechecked on every resume so enrolment changes made while paused are picked up. Only a
        // ready sensor counts, so not-enrolled means unavailable here.
        val available = manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        viewModel.onAction(SecurityUnlockAction.OnBiometricReadinessChecked(available))
    }

    @Composable
    override fun content() {
        ThemeHost.ThemedContent(true) {
            SecurityUnlockScreen(viewModel)
        }
    }
}
