/*
 * Ignores the emitted value and, on each emission, passes the warden's current chatUser to the
 * listener's onUserTyping.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import kotlinx.coroutines.flow.FlowCollector

internal class ChatWardenTypingCollector(
    private val warden: ChatWarden,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        warden.listener.onUserTyping(warden.chatUser.value)
    }
}
