/*
 * Shows the number info screen in Compose, driven by SecondPhoneNumberInfoViewModel. State flows
 * from the view model into NumberInfoContent. User actions, and the route arguments sent once as
 * OnArgsReceived, flow back through onAction.
 */
package com.velrato.feature.second_phone.api.ui.number_info

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import secondphone.numberinfo.di.NumberInfoFragmentBase
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.internal.ui.number_info.NumberInfoAction
import com.velrato.feature.second_phone.internal.ui.number_info.SecondPhoneNumberInfoViewModel
import kotlinx.coroutines.launch
import app.navigation.mapper.toPlatformEntry
import app.navigation.mapper.toSecondPhoneNumberEntry
import app.navigation.requireRouteFromFragment
import app.esim.theme.ThemeHost.ThemedContent

/**
 * Fragment for the second phone number info screen.
 */
class SecondPhoneNumberInfoFragment : NumberInfoFragmentBase() {

    private val viewModel by viewModels<SecondPhoneNumberInfoViewModel>()

    override fun onViewCreated(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectResults is cancelled when the view drops below STARTED and restarted on the
            // next start, so nothing runs while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectResults()
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        // Collects only while the lifecycle is at least STARTED, like the block in onViewCreated.
        val state = viewModel.state.collectAsStateWithLifecycle()

        // A constant key runs this once per entry into composition, not on every recomposition, so
        // state changes do not resend the arguments.
        LaunchedEffect(Unit) {
            val route = requireRouteFromFragment<SecondPhoneRoute.NumberInfo>()
            viewModel.onAction(
                NumberInfoAction.OnArgsReceived(
                    phoneNumber = route.phoneNumber.toSecondPhoneNumberEntry(),
                    platform = route.platform?.toPlatformEntry(),
                    includedInboundSms = route.includedInboundSms
                )
            )
        }

        ThemedContent(true) {
            NumberInfoContent(
                state = state.value,
                onAction = viewModel::onAction
            )
        }
    }
}
