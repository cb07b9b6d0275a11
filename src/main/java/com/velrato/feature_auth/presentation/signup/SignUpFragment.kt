/*
 * Hosts the sign-up screen in a Compose view and ties it to SignUpViewModel. The composable sends
 * UI actions to the view model, and a LaunchedEffect collects the view model's effects while the
 * content stays composed. Resume events and the Google id token callback also become actions.
 */
package com.velrato.feature_auth.presentation.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import app.ui3.ComposeViews
import com.velrato.lib_android_base.hideKeyboard

class SignUpFragment : Hilt_SignUpFragment(0) {

    val viewModel: SignUpViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeViews.createComposeView(requireContext()) {
            // Keyed on Unit, so collection starts once when the content enters composition and is
            // cancelled when it leaves.
            LaunchedEffect(Unit) { collectEffects() }
            ThemeHost.ThemedContent(true) {
                SignUpScreen(
                    viewModel,
                    onTelegramClick = { viewModel.onAction(SignUpAction.OnTelegramClick) },
                    onGoogleClick = { viewModel.onAction(SignUpAction.OnGoogleClick) },
                    onBinanceClick = { viewModel.onAction(SignUpAction.OnBinanceClick) },
                )
            }
        }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden on every pause, separately from the view model's HideKeyboard
        // effect.
        requireActivity().hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onAction(SignUpAction.OnResumed)
    }

    override fun onIdTokenReceived(idToken: String?) {
        viewModel.onAction(SignUpAction.OnGoogleCredential(idToken))
    }
}
