/*
 * Chooses a placeholder parsing strategy and runs it. Tech messages always go to the system
 * strategy and ignore any bot parameters; other messages are routed by field type, and the default
 * strategy handles any other type or null parameters. parseMessageText also writes the strategy's
 * display text into message.key, while formatText only returns the strategy's text.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart

class TextParserFactory(
    val booleanParserPlaceholderStrategy: BooleanParserPlaceholderStrategy,
    val dateParserPlaceholderStrategy: DateParserPlaceholderStrategy,
    val systemParserPlaceholderStrategy: SystemParserPlaceholderStrategyI,
    val defaultParserPlaceholderStrategy: DefaultParserPlaceholderStrategy
) {

    suspend fun parseMessageText(
        message: MessageModel,
        text: String,
        from: MessageModel.From,
        parameters: MessageModel.BotParameters?
    ): List<MessagePart> {
        val strategy = if (from == MessageModel.From.TECH) {
            systemParserPlaceholderStrategy
        } else {
            when (parameters?.fieldType) {
                MessageModel.BotParameters.FieldType.DATE -> dateParserPlaceholderStrategy
                MessageModel.BotParameters.FieldType.BOOLEAN -> booleanParserPlaceholderStrategy
                else -> defaultParserPlaceholderStrategy
            }
        }

        val parsed = strategy.parse(from, text, message)

        // TechParserPlaceholderStrategy reads message.key during parse to pick its formatter, so
        // this overwrite must come after parse.
        message.key = strategy.getDisplayText()

        return parsed
    }

    suspend fun formatText(
        text: String,
        from: MessageModel.From,
        parameters: MessageModel.BotParameters?
    ): String {
        val strategy = when (parameters?.fieldType) {
            MessageModel.BotParameters.FieldType.DATE -> dateParserPlaceholderStrategy
            MessageModel.BotParameters.FieldType.BOOLEAN -> booleanParserPlaceholderStrategy
            else -> defaultParserPlaceholderStrategy
        }

        // No message is passed here and the system strategy is never chosen. The returned parts
        // are discarded, and only the text the strategy keeps is returned.
        strategy.parse(from, text, null)

        return strategy.getText()
    }
}
