/*
 * Feeds the view model's state into the drawing composable and turns its actions into state
 * updates, analytics and navigation. SelectChoice only stores the chosen option. Continue reads
 * that stored option and acts only when it is not None, so a choice has to be selected before
 * Continue does anything.
 */
@file:JvmName("FirstChoiceScreenKt")

package com.velrato.feature_onboarding.first_choice.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_onboarding.first_choice.FirstChoiceContract
import com.velrato.feature_onboarding.first_choice.FirstChoiceViewModel
import app.ui.drawing.FirstChoiceScreen

@Composable
internal fun FirstChoiceScreen(viewModel: FirstChoiceViewModel, modifier: Modifier?, topOffsetPx: Int) {
    // Collection runs only while the lifecycle is at least STARTED, so the screen stops following
    // state when it is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    FirstChoiceScreen(
        uiState = state,
        onAction = onAction@{ action ->
            when(action) {
                FirstChoiceContract.Action.Continue -> {
                    // Reads the view model's current state at the moment of the click, not the
                    // value captured during composition.
                    val selection = viewModel.currentState.selection
                    // Any other choice leaves the screen as it is
                    if (selection == FirstChoiceContract.Choice.None) return@onAction
                    // Onboarding is marked as shown before logging and navigating, so this happens
                    // for either option.
                    viewModel.setOnboardingStatusUseCase.preferencesRepository.markOnboardingShown()
                    viewModel.analyticsManager.logEvent(
                        "onboarding_option_selected",
                        mapOf("option" to AnalyticsValue.StringVal(if (selection == FirstChoiceContract.Choice.MobileData) "md" else "sp"))
                    )
                    // The navigator's continue opens the second-phone main screen, its back the
                    // mobile-data main screen.
                    if (selection == FirstChoiceContract.Choice.MobileData) viewModel.navigator.onBack()
                    else viewModel.navigator.onContinue()
                }
                is FirstChoiceContract.Action.SelectChoice -> viewModel.updateState { copy(selection = action.choice) }
            }
        },
        modifier = modifier ?: Modifier,
        topOffsetPx = topOffsetPx
    )
}
