/*
 * Drives bot steps that collect a value, offering choices as answer variants instead of free text.
 * Resetting hides the text input and, for boolean fields, builds a fixed two-item variant list,
 * which is shown only once the input has finished hiding. An answer is sent with the step
 * parameters. After the last step plain text input returns; other steps keep the input hidden and
 * emulate typing. Steps with no next step fall back to the base handling, which validates text.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import androidx.core.view.isVisible

import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.expandablelayout.HcExpandableLayout
import com.synevik.library.utils.views.input.HcInputView

internal class CollectionStrategy(warden: ChatWarden, state: ChatWardenState) : InputStrategy(warden, state) {

    override fun onAnswer(text: String?, filePath: Int?, uri: SUri?, answerVariant: MessageModel.AnswerVariant?) {
        val input = binding.input
        val underKeyboard = binding.underKeyboard
        // Unlike the base class, missing parameters are only logged at debug level before
        // returning.
        val botParams = chatState.botParameters ?: kotlin.run {
            logger.logDebug("ChatWarden", "CollectionStrategy.onAnswer: Parameters are null")
            return
        }

        // Steps that lead on are answered here without text validation; the else branch goes
        // through the base path and its isTextValid check.
        if (botParams.nextStep != null) {
            // Boolean answers carry the chosen variant's label and value instead of typed text,
            // e.g. the "true" variant sends value "true".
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

            // After the last step no bot question follows, so normal text input returns with
            // keyboard tracking on and the extra views removed.
            if (botParams.isLastStep) {
                with(input) {
                    underKeyboard.attachedToKeyboardEvents = true
                    underKeyboard.removeAllViews()
                    setInputState(HcInputView.InputState.INPUT_ONLY)
                    clear()

                    with(binding.additionalContainer) {
                        removeAllViews()
                        state = AdditionalChatContainer.State.NONE
                    }
                }
            } else {
                hideInput()
                startEmulateTyping()
                input.clear()
                underKeyboard.removeAllViews()
            }

        } else {
            super.onAnswer(text, filePath, uri, answerVariant)
        }
    }

    override fun resetInput() {
        val underKeyboard = binding.underKeyboard
        super.resetInput()
        // Without parameters only the base reset applies: typing is cancelled and the hint is set.
        val botParams = chatState.botParameters ?: return

        // Boolean fields always get two fixed variants with values "true" and "false"; every other
        // field uses the list already held in the parameters.
        val variants = if (botParams.fieldType == MessageModel.BotParameters.FieldType.BOOLEAN) {
            val trueText = context.getString(R.string.hc_chat_submit_true)
            val falseText = context.getString(R.string.hc_chat_submit_false)

            listOf(
                MessageModel.AnswerVariant("true", trueText),
                MessageModel.AnswerVariant("false", falseText)
            )
        } else {
            botParams.answerVariants
        }

        underKeyboard.attachedToKeyboardEvents = false
        hideInput()

        // With a null or empty list the input stays hidden and no choices are shown.
        if (!variants.isNullOrEmpty()) {
            // Writes the boolean pair back into the parameters, because showAnswerVariants reads
            // the list from botParams.
            botParams.answerVariants = variants
            underKeyboard.isVisible = false

            val input = binding.input
            // The variants are shown only after the input has finished hiding.
            HcExpandableLayout.doAfterHide(input) {
                input.showAnswerVariants(botParams)
            }
        }
    }
}
