/*
 * Builds a screen-ready MessageModel from an outgoing message. Identity and timing fields are
 * copied over. The sender decides the display type, the raw type string decides the private and
 * email flags, and a bot answer, if any, becomes bot parameters. The message parts come from the
 * parser factory when a bot part exists; otherwise text without rich content is parsed by the
 * default strategy and every other part is kept as it is. Mapped files are appended last, and map
 * simply delegates to parse.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.mappers.messages.content.OutFileToMessageFileMapper
import com.synevik.library.repository.models.mappers.messages.content.TextBundleToMessagePartMapper
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.extensions.formatTime

class MessageOutModelToMessageItemMapper(
    private val parserFactory: TextParserFactory,
    textBundleToMessagePartMapper: TextBundleToMessagePartMapper,
) : AbstractMessageMapper(), Mapper<MessageOutModel, MessageModel> {

    private suspend fun parse(data: MessageOutModel): MessageModel {
        return MessageModel().also {
            it.uuid = data.uuid
            it.chatId = data.chatId
            it.createdAt = data.createdAt
            it.position = data.position
            it.id = data.id
            it.from = MessageModel.From.fromValue(data.sender)
            // isPrivate is true only when the type string equals "private" exactly; any other
            // value, including null, gives false.
            it.isPrivate = data.type == "private"

            it.hasBot = data.botAnswer != null

            // Bot parameters are built only when botAnswer is present, so they stay null exactly
            // when hasBot is false.
            it.botParameters = data.botAnswer?.let { bot ->
                val fieldType = if (bot.isAiCommunication()) {
                    MessageModel.BotParameters.FieldType.AI_COMMUNICATION
                } else {
                    // The field counts as filled when the reply has text, but its value comes from
                    // replyValue and falls back to an empty string when missing.
                    val hasReply = bot.variables()?.reply()?.text != null

                    createFieldType(
                        name = "dataCollectionReply",
                        value = bot.variables()?.reply()?.replyValue ?: "",
                        isFilled = hasReply,
                        isEditable = false
                    )
                }

                return@let MessageModel.BotParameters(
                    null,
                    null,
                    null,
                    "",
                    null,
                    fieldType,
                    emptyList()
                )
            }

            it.from = MessageModel.From.fromValue(data.sender)
            // Any sender that is neither agent nor customer is shown as a system message.
            it.type = when (it.from) {
                MessageModel.From.AGENT -> MessageTypes.CONTENT_AGENT
                MessageModel.From.CUSTOMER -> MessageTypes.CONTENT_CUSTOMER
                else -> MessageTypes.SYSTEM
            }

            val botPart = data.parts
                .filterIsInstance<MessagePart.Bot>()
                .firstOrNull()
            // Only the first bot part is used, and when it exists it replaces all other parts. The
            // whole text is parsed from that bot value together with the sender and the bot
            // parameters built above.
            if (botPart != null) {
                it.parts.addAll(
                    parserFactory.parseMessageText(it, botPart.value, it.from, it.botParameters)
                )
            } else {
                // The original order of parts is kept. Rich text and non-text parts are added
                // unchanged, while a plain text part may expand into several parsed parts.
                val allParts = buildList<MessagePart> {
                    data.parts.forEach { part ->
                        when (part) {
                            is MessagePart.Text -> {
                                // Text without rich content goes through the default placeholder parser
                                if (part.richValue.isNullOrEmpty()) {
                                    addAll(parserFactory.defaultStrategy.parse(it.from, part.value, null))
                                } else {
                                    add(part)
                                }
                            }
                            else -> add(part)
                        }
                    }
                }
                it.parts.addAll(allParts)
            }

            val fileMapper = OutFileToMessageFileMapper(it.organization)
            val files = data.files
                ?.mapNotNull { file ->
                    fileMapper.map(file)
                }
            if (files != null) {
                it.parts.addAll(files.copyParts())
            }

            it.lastUpdate = null
            // The time is formatted from createdAt, which was copied above, so this step must stay
            // after that copy.
            it.time = formatTime(it.createdAt)
            it.isEdited = false
            it.isDeleted = false
            it.isEmail = data.type == "email"
            it.isVisible = true

            // Private messages get the system-like style flag unless their type is one of the
            // image types.
            val isAsSystemStyle = it.isPrivate
                && it.type != MessageTypes.IMAGE_CUSTOMER
                && it.type != MessageTypes.IMAGE_AGENT

            it.flags = createFlags(
                visibilities = -1,
                isPrivate = isAsSystemStyle
            )
        }
    }

    override suspend fun map(model: MessageOutModel): MessageModel = parse(model)

}
