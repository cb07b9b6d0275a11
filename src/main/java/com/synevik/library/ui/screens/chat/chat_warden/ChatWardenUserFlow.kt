/*
 * A cold flow that, for each collector, collects the state flow and maps every state to the bot
 * agent user through ChatWardenUserCollector; ChatWarden shares it as chatUser.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.ui.models.chat.HcUserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatWardenUserFlow(
    private val flow: Flow<ChatWardenState>,
    private val warden: ChatWarden,
) : Flow<HcUserModel?> {
    override suspend fun collect(collector: FlowCollector<HcUserModel?>) {
        flow.collect(ChatWardenUserCollector(collector, warden))
    }
}
