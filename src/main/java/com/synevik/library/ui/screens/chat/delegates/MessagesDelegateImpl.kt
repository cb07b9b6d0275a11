/*
 * Keeps the chat's message list in a state flow and publishes a derived view of it, with
 * duplicates dropped, each message marked with its group position and time flag, then filtered and
 * sorted newest first. Writers copy the current list, change the copy and assign it back, so
 * collectors only ever see whole lists. While each view is derived, the rating and bot-answer
 * checks emit panel events on actionsFlow, so those events follow list changes rather than
 * separate calls. Bot-chat mode changes how new messages are ordered and which bot prompt is
 * shown.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.repository.storage.database.dao.AllDraftsQuery
import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.ui.screens.chat.states.ChatActionsViewState
import com.synevik.library.utils.constants.isValidId
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.time.FastDateFormat
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal class MessagesDelegateImpl(private val logger: HcLogger) : MessagesDelegate {

    companion object {
        private const val initialIndex = 0
    }

    /**
     * Groups of messages held under a temporary id; checkTempMessages releases one group and
     * discards the rest.
     */
    private val tempMessages: LinkedHashMap<Int, List<MessageModel>> =
        LinkedHashMap<Int, List<MessageModel>>()
    /**
     * Every change assigns a new list here, which is what makes the derived messages flow
     * recompute.
     */
    private val messagesState = MutableStateFlow<List<MessageModel>>(emptyList())

    /**
     * Created with no replay or buffer, so emit suspends until current collectors of actionsFlow
     * take each event, and events sent with no collector are lost.
     */
    private val actionsEvents = MutableSharedFlow<ChatActionsViewState>()

    /**
     * Switches on the bot-specific rules in handleMessagesAdded, checkTempMessages and
     * requestRatingBotRequestCheck.
     */
    private var isBotChat: Boolean = false

    /**
     * mapLatest cancels a derivation still running when a newer list arrives, so only the latest
     * list's events and result get through.
     */
    override val messages: Flow<List<MessageModel>> =
        messagesState
            .mapLatest { messages ->
                val uniqueKeys = HashSet<String>()
                val uniqueMessages = ArrayList<MessageModel>()

                for (message in messages) {
                    // Messages are told apart by id, by local id or by both
                    val uniqueKey = if (isValidId(message.id) && message.localId.isNotBlank())
                        "${message.id}-${message.localId}"
                    else if (isValidId(message.id))
                        message.id.toString()
                    else
                        message.localId

                    // add returns false for a key already seen, so the first message with a key
                    // wins; for example id 5 with local id "a" keys as "5-a", id 5 alone as "5",
                    // and an id that isValidId rejects falls back to the local id.
                    val isUniqueKey = uniqueKeys.add(uniqueKey)
                    if (isUniqueKey) {
                        uniqueMessages.add(message)
                    }
                }

                // Positions and time flags are computed on the deduplicated list in its stored
                // order, before the filter and the newest-first sort.
                doNewCheck(uniqueMessages.toMutableList())
                    .asSequence()
                    .filter(AllDraftsQuery(7))
                    .sortedByDescending { it.createdAt }
                    .toList()
            }

    override val actionsFlow: SharedFlow<ChatActionsViewState> =
        actionsEvents.asSharedFlow()

    /**
     * Emits the rating and bot-answer events for this list, then returns copies of every message
     * with its time flag and group position set from its neighbours in the given order.
     */
    private suspend fun doNewCheck(messages: MutableList<MessageModel>): ArrayList<MessageModel> {
        requestRatingBotRequestCheck(messages)

        val handledMessages = ArrayList<MessageModel>(messages.size)

        for ((index, message) in messages.withIndex()) {
            val nextMessage = messages.getOrNull(index + 1)
            val prevMessage = messages.getOrNull(index - 1)

            // The time is shown when this message's formatted createdAt differs from the next
            // one's, and always for the final message in the list.
            val isNeedToShowMessageTime = if (nextMessage != null) {
                FastDateFormat
                    .getInstance()
                    .format(message.createdAt) != FastDateFormat
                    .getInstance()
                    .format(nextMessage.createdAt)
            } else {
                true
            }
            // A missing neighbour at either end never counts as the same group.
            val isSameWithNext = isSameGroup(message1 = message, message2 = nextMessage)
            val isSameWithPrev = isSameGroup(message1 = prevMessage, message2 = message)

            // A message matching only its next neighbour gets LAST, one matching both gets MIDDLE,
            // one matching only the previous gets FIRST, and one matching neither gets SINGLE.
            val position = when {
                isSameWithNext && !isSameWithPrev -> HCPosition.LAST
                isSameWithNext && isSameWithPrev -> HCPosition.MIDDLE
                !isSameWithNext && isSameWithPrev -> HCPosition.FIRST
                else -> HCPosition.SINGLE
            }

            handledMessages.add(
                message.copy(
                    isNeedToShowMessageTime = isNeedToShowMessageTime,
                    position = position
                )
            )
        }
        return handledMessages
    }

    private fun isSameGroup(message1: MessageModel?, message2: MessageModel?): Boolean {
        // Tech status comes from the sender, the raw type or the message type, and both messages
        // must agree on it.
        fun isTech(message: MessageModel): Boolean {
            return message.from == MessageModel.From.TECH || message.rawType == "tech" || message.type == MessageTypes.SYSTEM
        }

        // Grouping also needs the same author id, the same sender kind and the same formatted
        // createdAt.
        return if (message1 != null && message2 != null) {
            isTech(message1) == isTech(message2) &&
                    message1.authorId == message2.authorId &&
                    message1.from == message2.from &&
                    FastDateFormat.getInstance().format(message1.createdAt) == FastDateFormat.getInstance().format(message2.createdAt)
        } else false
    }

    override suspend fun checkTempMessages(temporaryId: Int) {
        // Does nothing outside bot chats or when no group is stored; otherwise adds the group for
        // this id, if any, and then drops all stored groups.
        if (tempMessages.isNotEmpty() && isBotChat) {
            val messages = tempMessages[temporaryId]
            if (messages != null) {
                handleMessagesAdded(messages)
            }
            tempMessages.clear()
        }
    }

    /**
     * Removes only the first message the predicate matches and leaves the state untouched when
     * none matches.
     */
    override suspend fun deleteMessageBy(predicate: (MessageModel) -> Boolean) = withContext(Dispatchers.Default) {
        val messages = copyMessages()
        val deleteIndex = messages.indexOfFirst(predicate)
        if (deleteIndex == -1)
            return@withContext
        messages.removeAt(deleteIndex)
        messagesState.value = messages
    }

    private fun copyMessages(): ArrayList<MessageModel> {
        return ArrayList(messagesState.value);
    }

    /**
     * Each incoming message is merged into a stored one it matches, or else collected as new; new
     * messages are then placed ahead of the stored list and the result replaces the state.
     */
    override suspend fun handleMessagesAdded(messages: List<MessageModel>) = withContext(Dispatchers.IO) {
        val copy = copyMessages()
        val messagesWithTempIndexes = ArrayList<MessageModel>()

        // find an existing message with the same id or the same local id
        messages.forEachIndexed { messageIndex, message ->
            var index = -1
            for ((copyIndex, copyMessage) in copy.withIndex()) {
                // A stored message matches by a valid equal id or a non-blank equal local id,
                // checked in list order, and the first match wins.
                if (((isValidId(copyMessage.id) && copyMessage.id == message.id) || (copyMessage.localId.isNotBlank() && copyMessage.localId == message.localId))) {
                    index = copyIndex
                    break
                } else if (isBotChat && copyMessage.isTemporary() && message.isTemporary() && copyIndex == 0) {
                    // In bot chats a temporary first message without active bot parameters is replaced
                    val parameters = copyMessage.botParameters
                    if (parameters != null && !parameters.isActive()) {
                        index = 0
                        break
                    }
                }
            }

            // No match was found, so the message is treated as new.
            if (index < 0 || index > copy.size) {
                // Example in a bot chat: if the first stored message has createdAt 1000, new
                // messages at 900 become 1001 and 1002 by their input index, so they sort above
                // it.
                val maxId = copy.firstOrNull()?.createdAt ?: 0L

                // Only in bot chats new messages are moved above the first one
                if (isBotChat && message.createdAt < maxId) {
                    message.createdAt = maxId + messageIndex + 1
                }
                messagesWithTempIndexes.add(
                    message
                )
            } else {
                // Merging is skipped when hash codes match; otherwise the stored entry is replaced
                // by its merge with the incoming message.
                if (message.hashCode() != copy[index].hashCode()) {
                    copy[index] = copy[index].merge(message)
                }
            }
        }

        if (messagesWithTempIndexes.isEmpty()) {
            messagesState.value = copy
        } else {
            // Repeats the shift against the working copy's first message, so messages
            // already raised in the first pass keep their times.
            val copyWithLastMessage = copy.apply {
                messagesWithTempIndexes.forEachIndexed { messageIndex, message ->
                    val maxId = firstOrNull()?.createdAt ?: 0L

                    // Only in bot chats new messages are moved above the first one
                    if (isBotChat && message.createdAt < maxId) {
                        message.createdAt = maxId + messageIndex + 1
                    }
                }
            }
            // New messages lead the emitted list, and the derived flow later reorders everything
            // by createdAt.
            val concatList = ArrayList<MessageModel>().apply {
                addAll(
                    messagesWithTempIndexes
                )
                addAll(
                    copyWithLastMessage
                )
            }
            messagesState.value = concatList
        }
    }

    /**
     * Shows the rating request only when a request_rating message exists and no set_rating message
     * does.
     */
    private suspend fun requestRatingBotRequestCheck(messages: List<MessageModel>) {
        val index = messages.indexOfFirst { it.techType == "request_rating" }
        val setRatingIndex = messages.indexOfFirst { it.techType == "set_rating" }
        if (index >= 0 && setRatingIndex < 0) {
            val ratingRequestModel = messages.getOrNull(index)
            // Falls back to 3 when the request has no tech data or no rating.
            val chatRating =
                (ratingRequestModel?.tech?.rating) ?: 3
            val isTemp = ratingRequestModel?.tech?.isTemp ?: false
            actionsEvents.emit(ChatActionsViewState.RatingRequestVisible(chatRating, isTemp))
        } else {
            actionsEvents.emit(ChatActionsViewState.None)

            // Outside bot chats only None is sent.
            if (!isBotChat)
                return

            val msg = messages.firstOrNull()
            val parameters = msg?.botParameters

            // Bot parameters without any payload are treated as empty
            val isEmptyParameters = parameters != null &&
                    parameters.options.isNullOrEmpty() &&
                    parameters.type.isNullOrBlank() &&
                    parameters.fieldType == MessageModel.BotParameters.FieldType.NONE &&
                    parameters.text.isNullOrBlank()
            // The first message's bot prompt is shown when its parameters carry some payload and
            // are either active or belong to a non-temporary message; otherwise the prompt is
            // hidden.
            if (msg != null && parameters != null && !isEmptyParameters && (parameters.isActive() || !msg.isTemporary())) {
                logger.logDebug("ChatWarden", "1. Bot answer visible: ${msg.botParameters}")
                actionsEvents.emit(ChatActionsViewState.ChatBotAnswerRequestVisible(parameters, msg.authorId))
            } else {
                logger.logDebug("ChatWarden", "1. Bot answer gone\n $msg")
                actionsEvents.emit(ChatActionsViewState.ChatBotAnswerRequestGone)
            }
        }
    }
}
