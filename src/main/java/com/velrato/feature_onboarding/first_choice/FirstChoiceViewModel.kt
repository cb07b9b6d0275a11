/*
 * View model of the first-choice screen: holds which option is selected and hands the screen its
 * navigator, analytics manager and onboarding-status use case. Logs the options screen once, at
 * creation.
 */
package com.velrato.feature_onboarding.first_choice

import androidx.lifecycle.ViewModel
import app.onboarding.UiState
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.rep_user.domain.SetOnboardingStatusUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FirstChoiceViewModel(
    val navigator: FirstChoiceNavigator,
    val analyticsManager: AnalyticsManager,
    val setOnboardingStatusUseCase: SetOnboardingStatusUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    val currentState: UiState get() = _state.value

    fun updateState(reducer: UiState.() -> UiState) {
        _state.update { it.reducer() }
    }

    init {
        analyticsManager.logEventWithoutParams("onboarding_options_show")
    }
}
