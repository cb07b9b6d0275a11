/*
 * Hosts a Compose screen backed by three view models: a coordinating one whose state holds the
 * search text and verification filter, and country and platform list view models. The composable
 * sends search text changes to both list view models and verification filter changes only to the
 * country one, then renders all three states together. The keyboard is hidden whenever the
 * fragment pauses.
 */
package com.velrato.feature.second_phone.api.ui.choose_by

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.esim.theme.ThemeHost.ThemedContent
import app.locale.KeyboardUtils
import app.secondphone.choose.ChooseByAction
import app.secondphone.choose.ChooseByViewModel
import app.ui.callbacks4.SecondPhoneChooseByContent
import com.velrato.feature.second_phone.internal.ui.choose_by.country.CountryScreenEvent
import com.velrato.feature.second_phone.internal.ui.choose_by.country.NorteRelViewModel
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.PlatformsAction
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.SecondPhonePlatformsViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import secondphone.hilt.HiltSecondPhoneChooseByFragment

class SecondPhoneChooseByFragment : HiltSecondPhoneChooseByFragment() {

    /**
     * All three view models are scoped to this fragment, so they share its lifetime and survive
     * configuration changes together.
     */
    private val chooseByViewModel by viewModels<ChooseByViewModel>()
    private val countriesViewModel by viewModels<NorteRelViewModel>()
    private val platformsViewModel by viewModels<SecondPhonePlatformsViewModel>()

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    @Composable
    override fun ComposeContent() {

        val chooseState = chooseByViewModel.state.collectAsStateWithLifecycle()
        val countriesState = countriesViewModel.state.collectAsStateWithLifecycle()
        val platformsState = platformsViewModel.state.collectAsStateWithLifecycle()

        // Keyed on Unit, so OnScreenShown is sent once when this composition starts, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            chooseByViewModel.onAction(ChooseByAction.OnScreenShown)
        }

        // Restarts whenever the search text changes, including the initial value on first
        // composition.
        LaunchedEffect(chooseState.value.searchText) {
            countriesViewModel.onAction(CountryScreenEvent.OnSearchTextChanged(chooseState.value.searchText))
            platformsViewModel.onAction(PlatformsAction.SearchTextChanged(chooseState.value.searchText))
        }

        val lifecycleOwner = viewLifecycleOwner
        LaunchedEffect(lifecycleOwner) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // distinctUntilChanged drops state emissions where the filter is unchanged, so the
                // country view model isn't notified of unrelated state updates.
                chooseByViewModel.state.map { it.verificationFilter }.distinctUntilChanged().collect {
                    countriesViewModel.onAction(CountryScreenEvent.OnVerificationFilterChanged(it))
                }
            }
        }

        ThemedContent(true) {
            SecondPhoneChooseByContent(this, chooseState, countriesState, platformsState)
        }
    }
}
