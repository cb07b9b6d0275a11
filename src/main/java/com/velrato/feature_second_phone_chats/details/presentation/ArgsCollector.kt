/*
 * Passes each emitted contact argument to the view model as an OnContactChosen action.
 */
package com.velrato.feature_second_phone_chats.details.presentation

import com.velrato.core.navigation.args.SpContactArgs
import kotlinx.coroutines.flow.FlowCollector
import app.model3.SpContact

internal class ArgsCollector<T : Any>(
    private val viewModel: ChatDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast ignores T, so a value that is not SpContactArgs throws ClassCastException here.
        with(value as SpContactArgs) {
            viewModel.handleAction(ChatDetailsAction.OnContactChosen(SpContact(id, name, phones, isAppContact)))
        }
    }
}
