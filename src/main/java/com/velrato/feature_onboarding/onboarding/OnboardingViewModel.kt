/*
 * View model of the onboarding pager: holds the pages and the page shown (kept in the saved state
 * under "current_page"), takes the page the user swipes to, and hands the screen's Next and Skip to
 * OnboardingActionHandler, which moves to the next page or opens FirstChoice as the new root.
 */
package com.velrato.feature_onboarding.onboarding

import androidx.lifecycle.SavedStateHandle
import app.nav.result.RouteNavigator
import app.ui.onboarding.OnboardingAction
import app.ui.onboarding.OnboardingUiState
import app.ui3.MviViewModel
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_onboarding.onboarding.ui.OnboardingActionHandler
import com.velrato.rep_user.domain.SetOnboardingStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import mvi.UiEffect
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val navigator: RouteNavigator,
    val analyticsManager: AnalyticsManager,
    val setOnboardingStatusUseCase: SetOnboardingStatusUseCase,
    val savedStateHandle: SavedStateHandle,
) : MviViewModel<OnboardingUiState, OnboardingContract.Actions, UiEffect>(
    OnboardingUiState(currentPage = savedStateHandle.get<Int>("current_page") ?: 0)
) {

    private val handler = OnboardingActionHandler(this)

    override fun onAction(action: OnboardingContract.Actions) {
        when (action) {
            OnboardingContract.Actions.Next -> handler(OnboardingAction.OnNextClick.Instance)
            OnboardingContract.Actions.Skip -> handler(OnboardingAction.OnSkipClick.Instance)
            // No handler in the tree takes "learn how it works" (the handler's third action is
            // sign-in); the tap changes nothing.
            OnboardingContract.Actions.LearnMore -> Unit
            is OnboardingContract.Actions.PageSelected -> {
                savedStateHandle["current_page"] = action.page
                updateState { copy(currentPage = action.page) }
            }
        }
    }
}
