/*
 * Serves as the collector that UserDataFlow attaches to the login flow; the login value itself is
 * ignored and only prompts a read of userDataState.value, which does not suspend.
 */
package com.velrato.core.domain.usecase.bonus

import app.model3.UserDataEntry
import com.velrato.core.domain.repository.UserRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class UserDataCollector(
    private val collector: FlowCollector<UserDataEntry?>,
    private val userDataState: StateFlow<UserDataEntry?>,
) : FlowCollector<UserRepository.LoginState> {

    // Re-emits the current user data on every login state change.
    override suspend fun emit(value: UserRepository.LoginState) {
        collector.emit(userDataState.value)
    }
}
