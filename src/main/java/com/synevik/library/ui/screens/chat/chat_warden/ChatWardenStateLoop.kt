/*
 * Collects the state flow until cancelled, handing each state to a ChatWardenStateCollector that
 * chooses the input strategy.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import kotlinx.coroutines.flow.Flow

internal class ChatWardenStateLoop(
    private val flow: Flow<ChatWardenState>,
    private val warden: ChatWarden,
) {
    suspend fun run() {
        flow.collect(ChatWardenStateCollector(warden))
    }
}
