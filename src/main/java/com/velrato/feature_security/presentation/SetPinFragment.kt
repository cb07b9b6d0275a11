/*
 * Hosts the PIN-setting screen. Once the view exists, it tells the view model, then draws the
 * screen with a toast callback and a top offset.
 */
package com.velrato.feature_security.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import com.velrato.feature_security.presentation.setpin.SetPinAction
import com.velrato.feature_security.presentation.setpin.SetPinViewModel
import com.velrato.feature_security.presentation.setpin.ui.SetPinScreen

class SetPinFragment : Hilt_SetPinFragment() {

    private val viewModel: SetPinViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs each time the view is created, for example on return from the back stack,
        // while the view model persists, so the action can repeat.
        viewModel.onAction(SetPinAction.OnViewCreated)
    }

    @Composable
    override fun content() {
        ThemeHost.ThemedContent(true) {
            SetPinScreen(
                viewModel,
                onShowToast = { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() },
                modifier = Modifier,
                // The bar is laid out below the status bar.
                topOffset = getStatusBarHeight()
            )
        }
    }
}
