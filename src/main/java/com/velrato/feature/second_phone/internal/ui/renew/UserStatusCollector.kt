/*
 * Passes each user status entry from the collected flow to the view model as a MultiActionFunction
 * reduction with 0 as second argument.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import app.functions.MultiActionFunction
import app.model3.UserStatusEntry
import kotlinx.coroutines.flow.FlowCollector

internal class UserStatusCollector(
    private val viewModel: RenewNumberViewModel,
) : FlowCollector<UserStatusEntry> {
    override suspend fun emit(value: UserStatusEntry) {
        viewModel.reduceState(MultiActionFunction(value, 0))
    }
}
