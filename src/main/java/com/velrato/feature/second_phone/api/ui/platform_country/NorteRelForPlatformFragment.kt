/*
 * Shows a country list for a platform as Compose UI inside a fragment. The view model's state
 * flows into NorteRelForPlatformContent, and user actions go back through viewModel.onAction. The
 * route's platform is handed to the view model as an ArgsReceived action.
 */
package com.velrato.feature.second_phone.api.ui.platform_country

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.esim.theme.ThemeHost
import app.locale.KeyboardUtils
import app.navigation.mapper.toPlatformEntry
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.internal.ui.platform_country.NorteRelAction
import com.velrato.feature.second_phone.internal.ui.platform_country.NorteRelForPlatformViewModel
import norteRel.hilt.NorteRelFragmentBase

class NorteRelForPlatformFragment : NorteRelFragmentBase() {

    /**
     * Scoped to this fragment, so state survives configuration changes.
     */
    private val viewModel: NorteRelForPlatformViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the keyboard is hidden again whenever the fragment returns.
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Keyed on Unit, so recompositions never resend ArgsReceived.
        LaunchedEffect(Unit) {
            // The route is read once, when the effect starts
            val route = requireRouteFromFragment<SecondPhoneRoute.CountriesForPlatform>()
            viewModel.onAction(
                NorteRelAction.ArgsReceived(
                    platform = route.platform.toPlatformEntry()
                )
            )
        }

        ThemeHost.ThemedContent(true) {
            NorteRelForPlatformContent(
                state = state,
                onAction = viewModel::onAction
            )
        }
    }
}
