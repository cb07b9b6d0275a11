/*
 * Hosts the second-phone prices screen in a fragment. While the view is started, the view model
 * collects results. The Compose content reads the view model's state, sends the route's country
 * and number once as an args action, and passes screen actions back to the same view model.
 */
package com.velrato.feature.second_phone.api.ui.prices

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.HiltPricesFragmentBase
import app.esim.theme.ThemeHost.ThemedContent
import app.navigation.mapper.toSecondPhoneNumberEntry
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.internal.ui.prices.SecondPhonePricesAction
import com.velrato.feature.second_phone.internal.ui.prices.SecondPhonePricesViewModel
import kotlinx.coroutines.launch

class SecondPhonePricesFragment : HiltPricesFragmentBase() {
    val viewModel: SecondPhonePricesViewModel by viewModels()

    override fun onViewCreated(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so results are not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectResults()
            }
        }
    }

    @Composable
    override fun content() {
        val state = viewModel.state.collectAsStateWithLifecycle()

        // Keyed on Unit, this runs when the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            val route = requireRouteFromFragment<SecondPhoneRoute.Prices>()
            viewModel.onAction(SecondPhonePricesAction.OnArgsReceived(route.phoneCountry, route.phoneNumber.toSecondPhoneNumberEntry()))
        }

        ThemedContent(true) {
            SecondPhonePricesScreen(
                state = state,
                onAction = viewModel::onAction
            )
        }
    }
}
