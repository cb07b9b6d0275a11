/*
 * Hosts the checkout Compose UI in a Hilt fragment base and ties the view model and keyboard to
 * the fragment lifecycle. Results are collected while the view is STARTED. Pause notifies the view
 * model and hides the keyboard, and resume restores the window's resize mode, undoing the
 * country-code callback's setting.
 */
package com.velrato.feature_user_checkout.presentation

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.locale.KeyboardUtils.hideKeyboard
import kotlinx.coroutines.launch
import app.esim.theme.ThemeHost.ThemedContent
import checkout.compose.UserCheckoutContent

class UserCheckoutFragment : Hilt_UserCheckoutFragment() {

    private val viewModel: UserCheckoutViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so results are not
            // handled while stopped.
            viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                viewModel.collectResults()
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        ThemedContent(true) {
            UserCheckoutContent(
                viewModel = viewModel,
                onBeforeBack = { hideKeyboard(activity = requireActivity()) },
                onBeforeCountriesCode = ::disableSoftInputResize,
                modifier = Modifier
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // This is sent on every pause, not only on destroy.
        viewModel.onAction(action = UserCheckoutAction.OnViewDestroyed)
        hideKeyboard(activity = requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on each resume because disableSoftInputResize may have switched resizing off.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    // Stops the window from resizing for the keyboard and re-lays out the content.
    private fun disableSoftInputResize() {
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        view?.requestLayout()
    }
}
