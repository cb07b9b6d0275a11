/*
 * Handles input when answers go out as ordinary chat messages rather than bot-step answers. Each
 * answer is sent and the input cleared, then typing is emulated. A reset leaves plain text input
 * with no attachment button, an empty additional container and nothing under the keyboard.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.input.HcInputView

internal class AiStrategy(warden: ChatWarden, state: ChatWardenState) : InputStrategy(warden, state) {

    /**
     * Skips the base validation and the botParameters check, so it works even when the state has
     * no bot step.
     */
    override fun onAnswer(text: String?, filePath: Int?, uri: SUri?, answerVariant: MessageModel.AnswerVariant?) {
        chatViewModel.sendMessage(text, filePath, uri)
        startEmulateTyping()
        binding.input.clear()
    }

    /**
     * super first cancels any running typing emulation and sets the hint, then the text-only
     * layout is rebuilt.
     */
    override fun resetInput() {
        super.resetInput()

        with(binding) {
            underKeyboard.attachedToKeyboardEvents = true
            setInputState(HcInputView.InputState.INPUT_ONLY)
            input.clear()
            additionalContainer.removeAllViews()
            additionalContainer.state = AdditionalChatContainer.State.NONE
            underKeyboard.removeAllViews()
        }
    }
}
