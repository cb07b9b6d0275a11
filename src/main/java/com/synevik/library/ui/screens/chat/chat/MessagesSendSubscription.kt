/*
 * Feeds the sender's event flow into MessagesSendEventCollector until collection is cancelled.
 */
package com.synevik.library.ui.screens.chat.chat

internal suspend fun HcChatViewModel.subscribeOnMessagesSend() {
    messagesSender.events.collect(MessagesSendEventCollector(this))
}
