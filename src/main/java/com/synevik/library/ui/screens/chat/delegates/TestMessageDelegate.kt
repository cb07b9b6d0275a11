/*
 * Declares creation of a test message from text, authored by an agent by default.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.ui.models.messages.MessageModel

interface TestMessageDelegate {
    suspend fun sendTestMessage(
        text: String,
        from: MessageModel.From = MessageModel.From.AGENT,
    ): MessageModel
}
