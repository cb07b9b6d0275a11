/*
 * Hosts the QR screen and feeds it. On creation it reads the QrCode route, builds the QR text from
 * the profile's lpa and code, and hands that text to the view model. Back taps from the view model
 * are collected for as long as the view lives and move up the nav stack. The Compose content draws
 * the screen from the same view model.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import com.velrato.core.navigation.ZalviMexRoute
import dagger.hilt.android.AndroidEntryPoint
import qrcontent.LogMessageBuilder
import app.navigation.requireRouteFromFragment
import app.esim.theme.ThemeHost.ThemedContent
import com.velrato.feature_esim_setup.esim_qr.presentation.ui.QrCodeScreen

@AndroidEntryPoint
class QrCodeFragment : Hilt_QrCodeFragment() {
    val viewModel: QrCodeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireRouteFromFragment<ZalviMexRoute.QrCode>()
        val profile = args.profile.data
        val qrContent = LogMessageBuilder.buildQrContent(profile.lpa, profile.code)
        // Runs on every creation, including after recreation; the view model skips re-encoding
        // when the text is unchanged.
        viewModel.handleAction(QrCodeAction.OnArgsReceived(qrContent, args.reopenPlanSettings))
    }

    /** The screen's back arrow leaves it for the screen below, in the nav host that shows it. */
    override fun onViewCreated(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.backEvents.collect { findNavController().navigateUp() }
        }
    }

    @Composable
    override fun ComposeContent() = ThemedContent(true) {
        QrCodeScreen(viewModel = viewModel, modifier = Modifier.fillMaxSize())
    }
}
