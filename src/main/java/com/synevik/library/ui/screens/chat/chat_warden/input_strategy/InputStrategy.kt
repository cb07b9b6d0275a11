/*
 * Base for the strategies that decide how the chat input behaves in a given state, sharing the
 * warden's binding, logger and view model. Each strategy is built from one state snapshot:
 * resetInput prepares the input, and onAnswer handles what the user submits. The default answer
 * path validates text, sends a bot answer, hides the input and starts typing emulation. Typing
 * emulation runs as a single job stored on the warden, so it is cancelled before each new run and
 * on every reset.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import android.content.Context

import androidx.lifecycle.lifecycleScope

import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.ui.screens.chat.chat_warden.HcChatLock
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.input.HcInputView

import kotlinx.coroutines.launch

internal abstract class InputStrategy(
    protected val warden: ChatWarden,
    protected val chatState: ChatWardenState
) {

    protected val binding = warden.binding
    protected val context: Context = binding.root.context

    protected val logger = warden.logger
    protected val chatViewModel = warden.viewModel

    init {
        logger.log("BotStrategy: ${javaClass.name}")
    }

    open fun cancelTyping() {
        warden.job?.cancel()
        warden.job = null
    }

    protected fun setInputState(state: HcInputView.InputState) {
        // While the chat is closed only the two closed states may be applied; any other request is
        // logged and dropped.
        val isClosed = warden.getChatLock() is HcChatLock.Closed
        if (isClosed
            && state != HcInputView.InputState.CLOSED
            && state != HcInputView.InputState.CLOSED_WITH_NEW_CHAT_BUTTON
        ) {
            logger.logDebug("ChatWarden", "Chat is closed. We cant change the input state: $state")
            return
        }
        logger.logDebug("ChatWarden", "Input state: ${state.name}")
        binding.input.setState(state)
    }

    open fun onAnswer(
        text: String?,
        filePath: Int?,
        uri: SUri?,
        answerVariant: MessageModel.AnswerVariant?
    ) {
        // Bot parameters are required here; without them the answer is logged as an error and
        // nothing is sent.
        val botParams = chatState.botParameters ?: kotlin.run {
            logger.logError("ChatWarden", "BotStrategy.onAnswer: Parameters are null")
            return
        }

        // Null text, as with a variant tap, skips validation. Subclasses may narrow isTextValid
        // and supply the error that is shown.
        if (text != null && !isTextValid(text)) {
            warden.listener.showInputError(getErrorMessage())
            return
        }

        // Boolean fields send the variant's label and value; other fields send the variant
        // together with the typed text as value.
        if (botParams.fieldType == MessageModel.BotParameters.FieldType.BOOLEAN) {
            chatViewModel.answerBot(
                parameters = botParams,
                label = answerVariant?.label,
                value = answerVariant?.value
            )
        } else {
            chatViewModel.answerBot(
                parameters = botParams,
                variant = answerVariant,
                value = text
            )
        }

        // The input stays hidden until the next reset while typing is emulated.
        hideInput()
        startEmulateTyping()

        with(binding) {
            input.clear()
            underKeyboard.removeAllViews()
        }
    }

    /**
     * Accepts every string unless a subclass overrides it.
     */
    protected open fun isTextValid(text: String): Boolean = true

    /**
     * Returns null unless a subclass overrides it, and showInputError receives that null.
     */
    protected open fun getErrorMessage(): String? = null

    protected fun hideInput() {
        logger.logDebug("ChatWarden", "hide input")
        binding.input.hide()
    }

    /**
     * Subclasses call this first: it cancels typing emulation and sets the hint.
     */
    open fun resetInput() {
        val input = binding.input
        warden.job?.cancel()
        warden.job = null

        val hint = chatState.botParameters?.hint
        // A blank hint counts as missing, e.g. "  " falls back to the leave-a-message string.
        if (hint.isNullOrBlank()) {
            input.setHint(context.getString(R.string.hc_text_leave_message))
        } else {
            input.setHint(hint)
        }
    }

    protected fun startEmulateTyping() {
        // Cancelling first keeps at most one emulation running. The job lives in the lifecycle
        // owner's scope, so it also stops when that lifecycle is destroyed.
        warden.job?.cancel()
        warden.job = warden.lifecycleOwner.lifecycleScope.launch {
            warden.emulateTyping()
        }
    }
}
