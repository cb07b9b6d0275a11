/*
 * Turns each login state from the user repository into a LoginStateChanged action. The action
 * carries true only for Authorized, and every other state maps to false.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.rep_user.domain.UserRepository
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(private val viewModel: AdaptiveOnboardingViewModel) :
    FlowCollector<UserRepository.LoginState> {
    override suspend fun emit(value: UserRepository.LoginState) {
        viewModel.dispatch(AdaptiveOnboardingViewModel.Action.LoginStateChanged(value == UserRepository.LoginState.Authorized))
    }
}
