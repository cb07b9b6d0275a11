/*
 * Handles ordinary chat with no bot step. Answers are sent as plain messages without validation,
 * and the input stays visible. A reset turns keyboard tracking back on and shows the attachment
 * button only when the state allows it. It also empties the additional container and the area
 * under the keyboard.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.input.HcInputView

internal class DefaultInputStrategy(warden: ChatWarden, state: ChatWardenState) : InputStrategy(warden, state) {

    /**
     * Unlike the base class, this needs no botParameters and neither hides the input nor emulates
     * typing.
     */
    override fun onAnswer(text: String?, filePath: Int?, uri: SUri?, answerVariant: MessageModel.AnswerVariant?) {
        chatViewModel.sendMessage(text, filePath, uri)
        with(binding) {
            input.clear()
            underKeyboard.removeAllViews()
        }
    }

    override fun resetInput() {
        super.resetInput()
        with(binding) {
            underKeyboard.attachedToKeyboardEvents = true

            // The choice follows only isAttachmentsEnabled; a closed chat still blocks both states
            // inside setInputState.
            if (chatState.isAttachmentsEnabled) {
                setInputState(HcInputView.InputState.INPUT_WITH_ATTACHMENTS)
            } else {
                setInputState(HcInputView.InputState.INPUT_ONLY)
            }

            with(binding.additionalContainer) {
                removeAllViews()
                state = AdditionalChatContainer.State.NONE
            }

            underKeyboard.removeAllViews()
        }
    }
}
