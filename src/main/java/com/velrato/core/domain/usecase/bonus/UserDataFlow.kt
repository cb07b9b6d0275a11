/*
 * Adapts a login state flow into a user data flow: each collection subscribes to the login flow
 * and emits the latest user data snapshot on every login event.
 */
package com.velrato.core.domain.usecase.bonus

import app.model3.UserDataEntry
import com.velrato.core.domain.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class UserDataFlow(
    private val loginFlow: Flow<UserRepository.LoginState>,
    private val userDataState: StateFlow<UserDataEntry?>,
) : Flow<UserDataEntry?> {
    override suspend fun collect(collector: FlowCollector<UserDataEntry?>) {
        loginFlow.collect(UserDataCollector(collector, userDataState))
    }
}
