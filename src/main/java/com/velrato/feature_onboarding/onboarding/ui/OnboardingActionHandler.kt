/*
 * Turns onboarding actions into paging and navigation. Next advances through the pages and, past
 * the last one, replaces the back stack with the first-choice screen. Skip goes straight there.
 * Sign-in marks onboarding as shown and resets navigation to the sign-in screen.
 */
package com.velrato.feature_onboarding.onboarding.ui

import com.velrato.core.navigation.AuthRoute
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.OnboardingRoute
import app.ui.onboarding.OnboardingAction
import com.velrato.feature_onboarding.onboarding.OnboardingViewModel

class OnboardingActionHandler(private val viewModel: OnboardingViewModel) : (OnboardingAction) -> Unit {
    override fun invoke(action: OnboardingAction) {
        val navigator = viewModel.navigator
        when (action) {
            is OnboardingAction.OnNextClick -> {
                // With 3 pages, Next on page 1 moves to page 2, and Next on page 2 gives 3, which
                // is not below 3, so it navigates away.
                val newPage = viewModel.currentState.currentPage + 1
                if (newPage < viewModel.currentState.pages.size) {
                    // Saving the page in the saved-state handle lets it be restored after process
                    // death.
                    viewModel.savedStateHandle["current_page"] = newPage
                    viewModel.updateState { copy(currentPage = newPage) }
                } else {
                    navigator.navigate(OnboardingRoute.FirstChoice(), NavMode.NewRoot)
                }
            }
            is OnboardingAction.OnSkipClick -> {
                // Onboarding is not marked as shown here. The first-choice Continue does that.
                navigator.navigate(OnboardingRoute.FirstChoice(), NavMode.NewRoot)
            }
            is OnboardingAction.OnSignInClick -> {
                viewModel.setOnboardingStatusUseCase.preferencesRepository.markOnboardingShown()
                navigator.navigate(
                    AuthRoute.SignIn(isRoot = true),
                    NavMode.NewRoot
                )
            }
        }
    }
}
