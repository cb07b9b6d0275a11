/*
 * Hosts a Compose screen for second-phone numbers of one platform and links the fragment lifecycle
 * to the view model. On first composition it reads the navigation route and dispatches its
 * platform, country ISO and impression id to the view model. State is collected with lifecycle
 * awareness and rendered inside ThemeHost. While the view is at least STARTED, popup and
 * side-effect flows are collected, and UI events return through onEvent.
 */
package com.velrato.feature.second_phone.api.ui.number.by_platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent
import com.velrato.feature.second_phone.internal.ui.number.by_platform.SecondPhoneNumbersByPlatformContract
import com.velrato.feature.second_phone.internal.ui.number.by_platform.SecondPhoneNumbersByPlatformViewModel
import app.hilt.fragment2.HiltPhoneFragmentBase
import kotlinx.coroutines.launch
import app.navigation.mapper.toPlatformEntry
import app.navigation.requireRouteFromFragment
import app.ui.checkbox.PopupFlowCollector
import app.esim.theme.ThemeHost
import app.locale.KeyboardUtils
import app.locale.sendSupportEmail

class SecondPhoneNumbersByPlatformFragment : HiltPhoneFragmentBase() {

    private val viewModel: SecondPhoneNumbersByPlatformViewModel by viewModels()

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    @Composable
    override fun ComposeContent() {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Keyed on Unit, this runs once when the content enters composition, not on each
        // recomposition, so the route args are dispatched once per composition.
        LaunchedEffect(Unit) {
            val args = requireRouteFromFragment<SecondPhoneRoute.NumbersByPlatform>()
            viewModel.dispatch(NumberListEvent.OnArgsReceived(args.platform.toPlatformEntry(), args.countryIso, args.impressionId))
        }

        val lifecycleOwner = viewLifecycleOwner
        LaunchedEffect(lifecycleOwner) {
            // Below STARTED both collectors are cancelled, and they restart on return, so no
            // effect is handled while the view is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The popup collector needs its own child coroutine because the effects collect
                // below suspends; without launch one collector would block the other.
                launch {
                    PopupFlowCollector.collect(viewModel.popupFlow, "second_phone_numbers_by_platform_verification_limit", viewModel.popupState)
                }
                viewModel.effects.collect(::handleSideEffect)
            }
        }

        ThemeHost(true) { SecondPhoneNumbersContent(state, ::onEvent) }
    }

    private fun handleSideEffect(effect: SecondPhoneNumbersByPlatformContract.SideEffects) {
        when (effect) {
            is SecondPhoneNumbersByPlatformContract.SideEffects.OpenRequestNumberEmail -> {
                requireContext().sendSupportEmail(effect.subject)
            }
        }
    }

    private fun onEvent(event: NumberListEvent) {
        // Only OnBackClick hides the keyboard, but every event, back included, is still forwarded
        // to the view model.
        if (event == NumberListEvent.OnBackClick) {
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        viewModel.dispatch(event)
    }
}
