/*
 * Starts a forced data reload when the login state changes, using viewModel.isLoading so that
 * repeated Authorized emissions do not reload again.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.domain.repository.UserRepository
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(
    private val viewModel: MobileDataMainViewModel
) : FlowCollector<UserRepository.LoginState> {

    override suspend fun emit(value: UserRepository.LoginState) {

        // Reload only on the first authorized state, and again after logout
        if (value == UserRepository.LoginState.Authorized && !viewModel.isLoading) {

            // The flag is set before loadData so that a second Authorized emission is ignored. In
            // this class only the NotAuthorized branch clears it.
            viewModel.isLoading = true
            viewModel.loadData(true)

        } else if (value == UserRepository.LoginState.NotAuthorized) {

            // Clearing the flag lets the next Authorized state reload again. Any other login state
            // changes nothing.
            viewModel.isLoading = false
            viewModel.loadData(true)
        }

    }

}
