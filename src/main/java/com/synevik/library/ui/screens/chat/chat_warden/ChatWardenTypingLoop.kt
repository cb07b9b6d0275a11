/*
 * Collects the given flow until cancelled, reporting the current user as typing on every emission.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import kotlinx.coroutines.flow.Flow

internal class ChatWardenTypingLoop(
    private val flow: Flow<Any?>,
    private val warden: ChatWarden,
) {
    suspend fun run() {
        flow.collect(ChatWardenTypingCollector(warden))
    }
}
