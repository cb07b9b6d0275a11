/*
 * Maps screen actions to state updates, navigation calls and clipboard effects. Argument delivery
 * writes the address and code into state. Each copy action reads the current state at that moment,
 * so it copies the latest delivered values, or the ActivationUiState defaults if no arguments have
 * arrived yet.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation

import com.velrato.feature_esim_setup.R
import app.ui3.MviViewModel
import app.ui.setup.ActivationUiState

internal class ZalviMexViewModel(
    private val navigator: ZalviMexNavigator
) : MviViewModel<ActivationUiState, ZalviMexAction, ZalviMexEffect>(ActivationUiState()) {

    override fun onAction(action: ZalviMexAction) {
        when (action) {
            is ZalviMexAction.OnArgsReceived -> {
                // Runs on every delivery, so state follows the latest arguments.
                updateState {
                    copy(smDpAddress = action.smDpAddress, activationCode = action.activationCode)
                }
            }
            // Back and video taps go straight to the navigator, with no state change.
            ZalviMexAction.OnBackClick -> navigator.navigateBack()
            // The navigator opens the bundled step-by-step guide.
            ZalviMexAction.OnVideoClick -> navigator.navigateNext()
            ZalviMexAction.OnCopyActivationCodeClick -> {
                sendEffect(ZalviMexEffect.CopyToClipboard(currentState.activationCode))
            }
            ZalviMexAction.OnCopySmDpAddressClick -> {
                sendEffect(ZalviMexEffect.CopyToClipboard(currentState.smDpAddress))
            }
            // Nothing in this view model sets apn, so this copies whatever value ActivationUiState
            // starts with.
            ZalviMexAction.OnCopyApnClick -> {
                sendEffect(ZalviMexEffect.CopyToClipboard(currentState.apn))
            }
        }
    }
}
