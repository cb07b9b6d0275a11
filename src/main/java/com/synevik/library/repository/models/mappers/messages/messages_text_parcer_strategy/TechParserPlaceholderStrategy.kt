/*
 * Turns a tech message into display parts. When the message has a key, the server's rich text is
 * preferred and tinted with the system text colour; otherwise a formatter is chosen by the key. If
 * neither yields text, the result is a plain text part. The raw text of each parse is kept in a
 * field, so the factory can read it back through getText or getDisplayText after parse returns.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.synevik.library.R
import com.synevik.library.repository.models.mappers.messages.tech.HcChatStatusChangedFormatter
import com.synevik.library.repository.models.mappers.messages.tech.HcRequestRatingFormatter
import com.synevik.library.repository.models.mappers.messages.tech.HcSetRatingFormatter
import com.synevik.library.repository.models.mappers.messages.tech.HcTechMessageFormatter
import com.synevik.library.repository.storage.IAgentModelProvider
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.getColorCompat
import com.synevik.library.utils.logger.HcLogger

class TechParserPlaceholderStrategy(
    val context: Context,
    private val customerAgentRepository: IAgentModelProvider,
    logger: HcLogger
) : SystemParserPlaceholderStrategyI {

    companion object {
        /**
         * These are compared against message.key to choose a formatter; any other key gives no
         * formatter and falls back to plain text.
         */
        const val CHAT_STATUS_CHANGED_KEY = "chat_status_changed"
        const val REQUEST_RATING_KEY = "request_rating"
        const val SET_RATING_KEY = "set_rating"
    }

    /**
     * Holds the text of the last parse that received a non-null message. A null message returns
     * early and leaves the earlier value in place.
     */
    private var text = ""

    override fun getText(): String = text

    override fun getDisplayText(): String = getText()

    override suspend fun parse(
            from: MessageModel.From,
            text: String,
            message: MessageModel?
    ): List<MessagePart> {
        if (message == null) return listOf()
        this.text = text
        val selfId = customerAgentRepository.getCurrentAgentId()
        val agentId: HcUserModel? = message.agentId?.let { customerAgentRepository.getAgent(it) }
        val customerId = message.tech?.customerId?.let { customerAgentRepository.getAgent(it) }
        val key = message.key

        // Rich text is only examined when a key is present. With a null key the result is always a
        // single Text part, even if rich text exists.
        val spannedString = key?.let { formatterKey ->
            val richText = message.tech?.richText
            richText?.let {
                val builder = SpannableStringBuilder()
                // The builder starts empty, so the span covers the whole rich text: for "Chat
                // closed" it runs from 0 to 11.
                val colorSpan = ForegroundColorSpan(getColorCompat(context, R.color.hc_chat_system_text_color))
                var spanStartPosition = builder.length
                builder.append(it)
                var spanEndPosition = builder.length
                builder.setSpan(colorSpan, spanStartPosition, spanEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                return@let SpannedString(builder)
            }?:run {
                // Only the status-changed formatter receives the resolved agent. Set-rating gets
                // the message, and request-rating gets just the context.
                val formatter: HcTechMessageFormatter? = when (formatterKey) {
                    CHAT_STATUS_CHANGED_KEY -> HcChatStatusChangedFormatter(context, message, agentId)
                    SET_RATING_KEY -> HcSetRatingFormatter(context, message)
                    REQUEST_RATING_KEY -> HcRequestRatingFormatter(context)
                    else -> null
                }
                return@let formatter?.format()
            }
        }

        return spannedString?.let {
            listOf(MessagePart.System(it))
        }?: run {
            listOf(MessagePart.Text(text))
        }
    }

}
