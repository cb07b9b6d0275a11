/*
 * Reacts to every ChatWardenState by picking the input strategy that fits it and installing it on
 * the warden. Bot parameters decide first, by field type; without them the lock decides, and a
 * closed chat with a pending rating gets the rating input. An AI strategy already in place is kept
 * while the AI exchange continues, so it is not reset. Installing a strategy cancels typing on the
 * old one and then calls resetInput on the new one.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden.Companion.TAG
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.AiStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.BlockedStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.ClosedChatStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.CollectionStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.DateStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.DefaultInputStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.InputStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.PrimitiveStrategy
import com.synevik.library.ui.screens.chat.chat_warden.input_strategy.RatingStrategy
import kotlinx.coroutines.flow.FlowCollector

internal class ChatWardenStateCollector(
    private val warden: ChatWarden,
) : FlowCollector<ChatWardenState> {
    override suspend fun emit(state: ChatWardenState) {
        with(warden) {
            val botParameters = state.botParameters
            val chatLock = state.chatLock

            // A Bot lock with no bot parameters while an AI strategy is installed means the AI
            // exchange is still running, so nothing changes, not even typing.
            if (inputStrategy is AiStrategy && botParameters == null && chatLock is HcChatLock.Bot) {
                logger.logDebug(TAG, "Ai communication is active")
                return
            }

            logger.logDebug(TAG, "invalidateBotStrategy, bot parameters: $botParameters")
            inputStrategy?.cancelTyping()
            // Bot parameters win over the lock. With botParameters null, a Closed lock and a
            // rating set, the result is RatingStrategy; the same state with rating null gives
            // ClosedChatStrategy.
            val newInputStrategy: InputStrategy = when {
                botParameters != null -> {
                    when(botParameters.fieldType) {
                        MessageModel.BotParameters.FieldType.NUMBER,
                        MessageModel.BotParameters.FieldType.EMAIL,
                        MessageModel.BotParameters.FieldType.PHONE,
                        MessageModel.BotParameters.FieldType.TEXT,
                        -> PrimitiveStrategy(warden, state)
                        MessageModel.BotParameters.FieldType.DATE -> DateStrategy(warden, state)
                        MessageModel.BotParameters.FieldType.COLLECTION,
                        MessageModel.BotParameters.FieldType.MULTIPLE_COLLECTION -> CollectionStrategy(warden, state)
                        MessageModel.BotParameters.FieldType.AI_ASSISTANT -> AiStrategy(warden, state)
                        MessageModel.BotParameters.FieldType.BLOCKER -> BlockedStrategy(warden, state)
                        else -> DefaultInputStrategy(warden, state)
                    }
                }
                // A Bot lock without parameters blocks input.
                chatLock is HcChatLock.Bot -> BlockedStrategy(warden, state)
                chatLock is HcChatLock.Closed -> if (state.rating != null) RatingStrategy(warden, state) else ClosedChatStrategy(warden, state)
                else -> DefaultInputStrategy(warden, state)
            }

            // Two AI states in a row keep the existing AI instance instead of the new one.
            if (newInputStrategy is AiStrategy && inputStrategy is AiStrategy) {
                return
            }

            logger.logDebug(TAG, "New strategy: ${newInputStrategy::class.java.simpleName}")
            inputStrategy?.cancelTyping()
            // The field is set before resetInput, so anything resetInput reads from the warden
            // already sees the new strategy.
            inputStrategy = newInputStrategy
            newInputStrategy.resetInput()
        }
    }
}
