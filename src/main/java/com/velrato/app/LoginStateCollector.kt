/*
 * Triggers the attribution upload, called with false, on each Authorized login state; null and
 * other states are ignored.
 */
package com.velrato.app

import com.velrato.core.domain.repository.UserRepository.LoginState
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector<T>(private val viewModel: MainActivityViewModel) : FlowCollector<LoginState?> {

    override suspend fun emit(value: LoginState?) {
        if (value == LoginState.Authorized) {
            this.viewModel.sendAttributionToBackendIfPossibleUseCase(false)
        }
    }
}
