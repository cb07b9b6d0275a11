/*
 * Fragment that hosts the forgot-password Compose screen, which reads its state from a
 * Hilt-provided view model. It also collects one-off effects from that view model to show an error
 * toast or hide the keyboard.
 */
package com.velrato.feature_auth.presentation.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import app.locale.KeyboardUtils
import app.swipe.showError
import app.ui3.ComposeViews

/**
 * Passes null as the layout id because the view is built in Compose.
 */
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment(null) {

    private val viewModel: ForgotPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeViews.createComposeView(requireContext()) {
        // Keyed on Unit, so collection starts once when the composition starts and stops when it
        // leaves.
        LaunchedEffect(Unit) {
            viewModel.effects.collect { event ->
                when (event) {
                    is ForgotPasswordEffect.ShowErrorToast -> showError(event.text)
                    ForgotPasswordEffect.HideKeyboard -> KeyboardUtils.hideKeyboard(requireActivity())
                }
            }
        }
        ThemeHost.ThemedContent(true) {
            ForgotPasswordScreen(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the screen never opens
        // with the keyboard shown.
        KeyboardUtils.hideKeyboard(requireActivity())
    }
}
