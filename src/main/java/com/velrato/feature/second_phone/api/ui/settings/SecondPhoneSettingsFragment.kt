/*
 * Shows a second phone's settings in Compose: onCreate hands the route's phone to the view model
 * as an OnArgsReceived action, the view lifecycle drives collectResults, and the composable sends
 * user actions back through onAction.
 */
package com.velrato.feature.second_phone.api.ui.settings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsActions
import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mapper.toSecondPhoneEntry
import app.navigation.requireRouteFromFragment
import app.ui.callbacks2.HiltSecondPhoneSettingsFragment
import app.ui.callbacks2.SecondPhoneSettingsLambda
import app.esim.theme.ThemeHost

@AndroidEntryPoint
class SecondPhoneSettingsFragment : HiltSecondPhoneSettingsFragment() {

    /**
     * Fragment-scoped via viewModels(), so it outlives configuration changes and the arguments and
     * results go through the same instance.
     */
    private val viewModel: SecondPhoneSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it runs once per fragment creation rather than on every view
        // recreation.
        viewModel.onAction(
            SecondPhoneSettingsActions.OnArgsReceived(
                requireRouteFromFragment<SecondPhoneRoute.Settings>().secondPhone.toSecondPhoneEntry()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collect results only while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels the block when the view drops below STARTED and restarts it on return, so
            // collectResults is called again after each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectResults()
            }
        }
    }

    @Composable
    override fun content() {
        ThemeHost.ThemedContent(true) {
            // User actions reach the same onAction entry point that received the arguments.
            SecondPhoneSettingsLambda(viewModel::onAction)
        }
    }
}
