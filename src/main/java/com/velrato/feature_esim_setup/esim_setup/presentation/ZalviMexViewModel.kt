package com.velrato.feature_esim_setup.esim_setup.presentation

import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature_esim_setup.R
import app.ui3.MviViewModel
import app.plans.PlanSettingsNavigator
import app.nav.result.MainTabNavigator
import app.nav.result.RouteNavigator
import app.nav.result.RouteResultStore
import app.ui.setup.ActivationUiState

internal class ZalviMexViewModel(
    private val navigator: RouteNavigator,
    private val resultReporter: RouteResultStore,
    private val mainTabsSignals: MainTabNavigator
) : MviViewModel<ActivationUiState, ZalviMexAction, ZalviMexEffect>(ActivationUiState()) {

    // Plan settings are reported only for the first received arguments
    private var reported = false

    fun onAction(action: ZalviMexAction) {
        when (action) {
            is ZalviMexAction.OnArgsReceived -> {
                // Without this guard, every fragment recreation would navigate to plan settings
                // again.
                if (!reported) {
                    reported = true
                    val payload: ZalviMexRoute.PlanSettings? = action.reopenPlanSettings
                    // The tab is read once, at the first delivery, and never re-read afterwards.
                    PlanSettingsNavigator.navigateToPlanSettings(resultReporter, payload, mainTabsSignals.homeFlow().currentTab.value)
                }
                // Runs on every delivery, so state follows the latest arguments even when
                // navigation is skipped.
                updateState {
                    copy(smDpAddress = action.smDpAddress, activationCode = action.activationCode)
                }
            }
            ZalviMexAction.OnBackClick -> navigator.navigateUp()
            ZalviMexAction.OnVideoClick -> navigator.navigate(ZalviMexRoute.VideoPlayer(R.raw.intro_acr))
            ZalviMexAction.OnCopyActivationCodeClick -> {
                // Before any arguments arrive, this copies the initial ActivationUiState value.
                sendEffect(ZalviMexEffect.CopyToClipboard(currentState.activationCode))
            }
            ZalviMexAction.OnCopySmDpAddressClick -> {
                sendEffect(ZalviMexEffect.CopyToClipboard(currentState.smDpAddress))
            }
            ZalviMexAction.OnCopyApnClick -> {
                // No action here sets apn, so it always holds its initial state value.
                sendEffect(ZalviMexEffect.CopyToClipboard(currentState.apn))
            }
        }
    }
}
