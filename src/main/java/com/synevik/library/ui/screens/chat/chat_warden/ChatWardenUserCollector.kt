/*
 * Looks up the agent for each state's botAgent through the view model's use case and emits the
 * result downstream, so each emission waits for its lookup to return.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.ui.models.chat.HcUserModel
import kotlinx.coroutines.flow.FlowCollector

internal class ChatWardenUserCollector(
    private val collector: FlowCollector<HcUserModel?>,
    private val warden: ChatWarden,
) : FlowCollector<ChatWardenState> {
    override suspend fun emit(state: ChatWardenState) {
        collector.emit(warden.viewModel.getAgentUseCase.execute(state.botAgent))
    }
}
