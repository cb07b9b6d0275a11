/*
 * Turns an answer variant tapped in the input view into a message sent through the warden's
 * current input strategy, with no text or image.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.views.input.HcInputView

internal class ChatWardenMessageAreaListener(
    private val warden: ChatWarden,
) : HcInputView.Listener {
    override fun onAnswerSelected(answerVariant: MessageModel.AnswerVariant) {
        ChatWarden.sendMessage(warden, answerVariant = answerVariant)
    }
}
