/*
 * Hosts a Compose screen for the second-phone numbers of one country, taken from the navigation
 * route, and passes user events on to the view model. On first composition it hands the route's
 * country code to the view model. While the view is at least started it observes a popup under a
 * fixed key and turns view-model effects into support emails.
 */
package com.velrato.feature.second_phone.api.ui.number

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.secondphone.SecondPhoneFragmentBase
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.internal.ui.number.NumberEffect
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent
import com.velrato.feature.second_phone.internal.ui.number.SecondPhoneNumbersViewModel
import kotlinx.coroutines.launch
import app.navigation.requireRouteFromFragment
import popup.observePopup
import app.esim.theme.ThemeHost
import app.locale.KeyboardUtils
import app.locale.sendSupportEmail

class SecondPhoneNumbersFragment : SecondPhoneFragmentBase() {

    private val viewModel: SecondPhoneNumbersViewModel by viewModels()

    /**
     * Hides the keyboard each time the fragment resumes, so it never stays open when returning
     * here.
     */
    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    @Composable
    override fun ComposeContent() {
        val state = viewModel.state.collectAsStateWithLifecycle()
        // Keyed on Unit, so this runs once per composition entry rather than on every
        // recomposition; the cast throws if the route is not SecondPhoneRoute.Numbers.
        LaunchedEffect(Unit) {
            viewModel.handleAction(
                NumberScreenEvent.OnArgsReceived(
                    (requireRouteFromFragment(this@SecondPhoneNumbersFragment) as SecondPhoneRoute.Numbers).countryISOCode
                )
            )
        }

        val lifecycleOwner = viewLifecycleOwner
        LaunchedEffect(lifecycleOwner) {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // effects are not handled while stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Popup observation runs in a child coroutine because the effects collect below
                // suspends indefinitely.
                launch {
                    observePopup(viewModel.popupPreferences, "second_phone_numbers_verification_limit", viewModel.popupController)
                }
                viewModel.effects.collect(::handleSideEffect)
            }
        }

        ThemeHost.ThemedContent(true) {
            SecondPhoneNumbersScreen(state, ::handleAction)
        }
    }

    private fun handleSideEffect(effect: NumberEffect) {
        when (effect) {
            is NumberEffect.OpenRequestNumberEmail -> requireContext().sendSupportEmail(effect.subject)
        }
    }

    private fun handleAction(action: NumberScreenEvent) {
        // Only the back click hides the keyboard first; every action still reaches the view model.
        if (action == NumberScreenEvent.OnBackClick) {
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        viewModel.handleAction(action)
    }
}
