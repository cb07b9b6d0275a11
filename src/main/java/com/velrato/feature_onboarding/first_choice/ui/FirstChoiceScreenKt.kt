@file:JvmName("FirstChoiceScreenKt")

package com.velrato.feature_onboarding.first_choice.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics2.AttributionValue
import com.velrato.core.navigation.MainTab
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.feature_onboarding.first_choice.FirstChoiceContract
import app.onboarding.FirstChoiceViewModel
import firstchoiceui.FirstChoiceScreen
import analytics.AnalyticsTracker

/**
 * Connects the view model to the stateless FirstChoiceScreen and turns its actions into state
 * changes or navigation.
 */
@Composable
internal fun FirstChoiceScreen(viewModel: FirstChoiceViewModel, modifier: Modifier?, bottomSpacing: Int) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    FirstChoiceScreen(
        state = state,
        onAction = onAction@{ action ->
            when(action) {
                FirstChoiceContract.Actions.ContinueClick -> {
                    // Reads the current selection when Continue is pressed, so a screen that has
                    // not yet recomposed still sees the latest choice.
                    val tab = when(viewModel.currentState.selection) {
                        FirstChoiceContract.Choice.MobileData -> MainTab.MobileData
                        FirstChoiceContract.Choice.SecondPhone -> MainTab.Numbers
                        // Any other choice leaves the screen as it is
                        else -> return@onAction
                    }
                    // Onboarding is marked complete before navigating away, and only once a valid
                    // choice exists.
                    viewModel.setOnboardingStatusUseCase.preferencesRepository.markOnboardingShown()
                    // Only MobileData or SecondPhone reach here, so "sp" always means SecondPhone.
                    AnalyticsTracker.logEvent(
                        "option",
                        AttributionValue.StringValue(if (viewModel.currentState.selection == FirstChoiceContract.Choice.MobileData) "md" else "sp"),
                        viewModel.analytics,
                        "onboarding_option_selected"
                    )
                    viewModel.navigator.navigate(route = MainTabsRoute(tab), mode = NavMode.NewRoot)
                }
                // Option clicks only change the selection; nothing is completed or logged until
                // Continue.
                FirstChoiceContract.Actions.MobileDataClick -> viewModel.updateState { copy(selection = FirstChoiceContract.Choice.MobileData) }
                FirstChoiceContract.Actions.SecondPhoneClick -> viewModel.updateState { copy(selection = FirstChoiceContract.Choice.SecondPhone) }
            }
        },
        modifier = modifier,
        bottomSheetSpacing = bottomSpacing
    )
}
