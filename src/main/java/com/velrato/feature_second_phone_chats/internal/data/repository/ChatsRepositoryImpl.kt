/*
 * Keeps an in-memory cache of chat previews and per-conversation messages and syncs it with a
 * remote data source, exposing both as StateFlows through getEventFlow and getStateFlow. Each
 * remote call turns its ApiResult into an OperationResult or SendResult, and only on success is
 * the cache changed. Message lists change through updateMessages, a compare-and-set loop. Chat
 * previews are kept in line with the newest message through upsertMessage, or rebuilt after a
 * delete. Sending goes through deliver, which first needs the message to be in the cache, so that
 * its local id can be matched later to set its final status.
 */
package com.velrato.feature_second_phone_chats.internal.data.repository

import com.velrato.core_network.data.entity.ApiResult
import app.model3.Result2 as OperationResult
import app.model3.ProviderType
import payment.remote.PaymentApi
import app.chat.dto.SendResult as SendMessageDto
import app.chat.ChatEntry
import app.chat.ChatMessageEntry
import app.chat.ChatMmsEntry
import app.chat.ChatParticipantsEntry
import app.chat.SendResult
import app.chat.SendStatus
import datasource.ChatsRemoteDataSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class ChatsRepositoryImpl(
    private val remoteDataSource: ChatsRemoteDataSource,
) : PaymentApi {
    /**
     * Chat previews, keyed by the user's own phone; within a list each companion phone appears
     * once after any update here.
     */
    private val chatsState = MutableStateFlow<Map<String, List<ChatEntry>>>(emptyMap())
    private val chats: StateFlow<Map<String, List<ChatEntry>>> = chatsState.asStateFlow()
    /**
     * Messages, keyed by the pair of phones; new local and incoming messages are put at the front.
     */
    private val messagesState = MutableStateFlow<Map<ChatParticipantsEntry, List<ChatMessageEntry>>>(emptyMap())
    private val messages: StateFlow<Map<ChatParticipantsEntry, List<ChatMessageEntry>>> = messagesState.asStateFlow()
    /**
     * Seeded with the current time and negated on use, so a seed of 1000 gives a first local id of
     * -1001.
     */
    private val lastLocalId = AtomicLong(System.currentTimeMillis())

    /**
     * Both NetworkError and a message-less failure pass on no text; ApiError keeps the server
     * message.
     */
    private fun <T> ApiResult<T>.mapResult(): OperationResult<T> = when (this) {
        is ApiResult.Success -> OperationResult.Success(data)
        is ApiResult.ApiError -> OperationResult.Failure(message)
        is ApiResult.NetworkError -> OperationResult.NetworkFailure
        is ApiResult.UnknownError -> OperationResult.Failure(exception.message)
    }

    override suspend fun deleteChat(participants: ChatParticipantsEntry): OperationResult<Unit> {
        val result = remoteDataSource.deleteChat(participants.myPhone, participants.companionPhone)
            .mapResult()
        if (result is OperationResult.Success) {
            chatsState.update { current ->
                val list = current[participants.myPhone].orEmpty()
                    .filterNot { it.companionPhone == participants.companionPhone }
                current + (participants.myPhone to list)
            }
            messagesState.update { it - participants }
        }
        return result
    }

    override suspend fun fetchMessages(
        participants: ChatParticipantsEntry,
        step: Int,
    ): OperationResult<List<ChatMessageEntry>> {
        // On success, each server message gets its id as its localId and is marked Sent; it counts
        // as incoming when its sender is the companion.
        val result: ApiResult<List<ChatMessageEntry>> = when (val response = remoteDataSource.fetchMessages(
            step,
            participants.myPhone,
            participants.companionPhone,
        )) {
            is ApiResult.Success -> response.data.map { item ->
                ChatMessageEntry(
                    id = item.id,
                    localId = item.id.toLong(),
                    text = item.body,
                    mms = item.mms.map { ChatMmsEntry(it.url, it.isVideo) },
                    status = SendStatus.Sent,
                    fromPhone = item.fromPhone,
                    isIncoming = item.fromPhone == participants.companionPhone,
                    createdAt = item.createdAt,
                )
            }.let { message ->
                val storedById = updateMessages(participants) { list -> list.filterNot { old -> message.any { it.id == old.id } } + message }.associateBy { it.id }
                // Cached entries with the same id are dropped and the fetched page is appended,
                // and the result is read back from the stored list. If a page repeats an id,
                // associateBy keeps the last one.
                ApiResult.Success(message.map { item -> storedById.getValue(item.id) })
            }
            is ApiResult.ApiError -> response
            is ApiResult.NetworkError -> response
            is ApiResult.UnknownError -> response
        }
        return result.mapResult()
    }

    override suspend fun confirmPayment(participants: ChatParticipantsEntry, chargeId: Long, provider: ProviderType): SendResult {
        // chargeId is matched against localId, so an unknown id fails at once without a network
        // call.
        val message = findMessage(participants, chargeId) ?: return SendResult.Failed(null)
        // Shown as Sending before the request; deliver then sets Sent or an error status.
        updateMessages(participants) { list -> list.map { if (it.localId == chargeId) it.copy(status = SendStatus.Sending) else it } }
        return deliver(participants, message, provider)
    }

    override suspend fun confirmWithToken(participants: ChatParticipantsEntry, token: String, provider: ProviderType): SendResult {
        // Local ids of unsent messages are negative so they don't collide with server ids
        val localId = -lastLocalId.incrementAndGet()
        // createdAt is UTC "yyyy-MM-dd HH:mm:ss", the same string that deleteMessage compares to
        // find the latest message.
        val message = ChatMessageEntry(
            id = null,
            localId = localId,
            text = token,
            mms = emptyList(),
            status = SendStatus.Sending,
            fromPhone = participants.myPhone,
            isIncoming = false,
            createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()),
        )
        messagesState.update { current ->
            val list = current[participants].orEmpty().toMutableList()
            // Put at the front so it appears before the cached messages, and it must be cached
            // before deliver, which finds it by localId.
            list.add(0, message)
            current + (participants to list)
        }
        return deliver(participants, message, provider)
    }

    override suspend fun fetchChats(phone: String, count: Int, cursor: Int?): OperationResult<Int?> {
        // A snapshot taken before the request, used later to spot chats deleted or changed locally
        // while it was running.
        val chatsBeforeFetch = chatsState.value[phone].orEmpty().associateBy { it.companionPhone }
        val result: ApiResult<Int?> = when (val response = remoteDataSource.fetchChats(count, cursor)) {
            is ApiResult.Success -> {
                val page = response.data
                val newChats = page.chats.map { item ->
                    val iIsReceiver = item.isIncoming
                    // Each item is flipped so myPhone is the user's side of the chat.
                    val myPhone = if (iIsReceiver) item.recipientPhone else item.fromPhone
                    val companionPhone = if (iIsReceiver) item.fromPhone else item.recipientPhone

                    ChatEntry(
                        id = item.id,
                        myPhone = myPhone,
                        companionPhone = companionPhone,
                        isIncoming = item.isIncoming,
                        isRead = item.isRead,
                        lastMessage = item.body,
                        lastMessageDate = item.createdAt,
                        contact = null,
                    )
                }.filter { it.myPhone == phone || it.companionPhone == phone }
                 .map { chat -> if (chat.companionPhone == phone) chat.copy(myPhone = phone, companionPhone = chat.myPhone) else chat }

                chatsState.update { current ->
                    val oldChats = current[phone].orEmpty()
                    // Chats removed locally while the request was running must not come back
                    val removedCompanions = chatsBeforeFetch.keys - oldChats.mapTo(LinkedHashSet()) { it.companionPhone }
                    val filteredNewChats = newChats.filterNot { it.companionPhone in removedCompanions }
                    // On the first page only chats changed locally during the request are kept
                    val oldChatsWithoutActive =
                        if (cursor == null)
                            // Chats still equal to the snapshot are dropped and replaced by server
                            // data; a chat added or changed during the request is not equal, so it
                            // stays.
                            oldChats.filter { it != chatsBeforeFetch[it.companionPhone] }
                        else
                            oldChats
                    // distinctBy keeps the first entry, so kept local chats win over the server
                    // copy of the same companion. With A changed locally and the server sending A
                    // and C, the result is the local A, then C.
                    val list = (oldChatsWithoutActive + filteredNewChats).distinctBy { it.companionPhone }
                    current + (phone to list)
                }
                ApiResult.Success(page.nextCursor)
            }
            is ApiResult.ApiError -> response
            is ApiResult.NetworkError -> response
            is ApiResult.UnknownError -> response
        }
        return result.mapResult()
    }

    override suspend fun deleteMessage(participants: ChatParticipantsEntry, chargeId: Long): OperationResult<Unit> {
        // A message that is not cached counts as already deleted.
        val message = findMessage(participants, chargeId) ?: return OperationResult.Success(Unit)
        // A message with no server id was never stored remotely, so only the local copy is
        // removed.
        val result = message.id?.let { remoteDataSource.deleteMessage(it).mapResult() } ?: OperationResult.Success(Unit)
        if (result is OperationResult.Success) {
            val remaining = updateMessages(participants) { list -> list.filterNot { it.localId == chargeId } }
            if (message.status == SendStatus.Sent) {
                // createdAt is compared as a string; only Sent messages may become the preview.
                val latest = remaining.asSequence()
                    .filter { it.status == SendStatus.Sent }
                    .maxByOrNull { it.createdAt }
                chatsState.update { current ->
                    val chatList = current[participants.myPhone].orEmpty()
                    val chat = chatList.firstOrNull { it.companionPhone == participants.companionPhone }
                    // The chat preview is only refreshed if it showed the deleted message
                    val showsDeletedMessage = when {
                        chat == null -> false
                        // A server id is matched directly; otherwise the preview must be the id-0
                        // placeholder written by upsertMessage with the same text, date and
                        // direction.
                        message.id != null -> chat.id == message.id
                        else -> chat.id == 0 && chat.lastMessage == message.text &&
                            chat.lastMessageDate == message.createdAt && chat.isIncoming == message.isIncoming
                    }
                    if (chat == null || !showsDeletedMessage) {
                        current
                    } else {
                        // If no Sent message remains, updatedChat is null and mapNotNull drops the
                        // chat from the list.
                        val updatedChat = latest?.let {
                            chat.copy(
                                id = it.id ?: 0,
                                isIncoming = it.isIncoming,
                                isRead = !it.isIncoming || chat.isRead,
                                lastMessage = it.text,
                                lastMessageDate = it.createdAt,
                            )
                        }
                        // The list is sorted again by date, since the new preview may be older
                        // than other chats.
                        val list = chatList.mapNotNull { if (it == chat) updatedChat else it }
                            .sortedByDescending { it.lastMessageDate }
                        current + (participants.myPhone to list)
                    }
                }
            }
        }
        return result
    }

    /**
     * Messages per conversation, as a read-only view.
     */
    override fun getStateFlow(): StateFlow<Map<ChatParticipantsEntry, List<ChatMessageEntry>>> = messages

    /**
     * Chat previews per own phone, as a read-only view.
     */
    override fun getEventFlow(): StateFlow<Map<String, List<ChatEntry>>> = chats

    override fun logEvent(participants: ChatParticipantsEntry, messageId: Int, text: String, createdAt: String) {
        // Builds an incoming Sent message from the companion, using the given id as its localId.
        val message = ChatMessageEntry(
            id = messageId,
            localId = messageId.toLong(),
            text = text,
            mms = emptyList(),
            status = SendStatus.Sent,
            fromPhone = participants.companionPhone,
            isIncoming = true,
            createdAt = createdAt,
        )
        // A message whose id is already cached is not added again, but the preview below is still
        // updated and marked unread.
        updateMessages(participants) { list -> if (list.any { it.id == messageId }) list else listOf(message) + list }
        upsertMessage(participants, message)
    }

    /**
     * Sends the message text and the provider value, then writes the outcome into the cache under
     * the message's localId.
     */
    private suspend fun deliver(participants: ChatParticipantsEntry, message: ChatMessageEntry, provider: ProviderType): SendResult {
        val response = remoteDataSource.sendMessage(
            participants.myPhone,
            participants.companionPhone,
            message.text,
            provider.value,
        )

        val result = when (response) {
            is ApiResult.Success -> when (val data = response.data) {
                is SendMessageDto.Sent -> {
                    val sent = message.copy(id = data.messageId, status = SendStatus.Sent)
                    val updated = updateMessages(participants) { list -> list.map { if (it.localId == sent.localId) sent else it } }
                    // The preview changes only if the sent copy is still cached, so a message
                    // deleted while sending does not come back as the chat preview.
                    if (updated.contains(sent)) upsertMessage(participants, sent)
                    SendResult.Sent(data.balance)
                }
                SendMessageDto.NotEnoughBalance -> SendResult.NotEnoughBalance
            }
            is ApiResult.ApiError -> SendResult.Failed(response.message)
            is ApiResult.NetworkError -> SendResult.Failed(null)
            is ApiResult.UnknownError -> SendResult.Failed(null)
        }

        // A successful send already set Sent above, so only failures write a status.
        val status: SendStatus? = when (result) {
            is SendResult.Sent -> null
            SendResult.NotEnoughBalance -> SendStatus.NotEnoughBalance
            is SendResult.Failed -> SendStatus.Failed(result.message)
        }
        if (status != null) {
            val localId = message.localId
            updateMessages(participants) { list -> list.map { if (it.localId == localId) it.copy(status = status) else it } }
        }

        return result
    }

    /**
     * Looks up by localId, which is negative for local messages and equal to the server id for
     * fetched ones.
     */
    private fun findMessage(participants: ChatParticipantsEntry, chargeId: Long): ChatMessageEntry? =
        messages.value[participants]?.firstOrNull { it.localId == chargeId }

    private fun upsertMessage(participants: ChatParticipantsEntry, message: ChatMessageEntry) {
        chatsState.update { current ->
            val list = current[participants.myPhone].orEmpty()
            // A new ChatEntry is made when the chat is not cached yet; id 0 stands in when the
            // message has no server id.
            val existing = list.firstOrNull { it.companionPhone == participants.companionPhone }
            val updatedChat =
                if (existing != null)
                    existing.copy(
                        id = message.id ?: 0,
                        isIncoming = message.isIncoming,
                        isRead = !message.isIncoming,
                        lastMessage = message.text,
                        lastMessageDate = message.createdAt,
                    )
                else
                    ChatEntry(
                        id = message.id ?: 0,
                        myPhone = participants.myPhone,
                        companionPhone = participants.companionPhone,
                        isIncoming = message.isIncoming,
                        isRead = !message.isIncoming,
                        lastMessage = message.text,
                        lastMessageDate = message.createdAt,
                        contact = null,
                    )
            // The chat is moved to the front of the list, ahead of all other chats, whatever their
            // dates.
            val filteredList = list.filterNot { it.companionPhone == participants.companionPhone }
            val newList = listOf(updatedChat) + filteredList
            current + (participants.myPhone to newList)
        }
    }

    /**
     * Applies change to one conversation's list and returns the stored result.
     */
    private fun updateMessages(
        participants: ChatParticipantsEntry,
        change: (List<ChatMessageEntry>) -> List<ChatMessageEntry>,
    ): List<ChatMessageEntry> {
        while (true) {
            val current = messagesState.value
            val next = current + (participants to change(current[participants].orEmpty()))
            // If another update got in first, the loop reads again and reruns change, so change
            // may run more than once and must have no side effects.
            if (messagesState.compareAndSet(current, next)) return next.getValue(participants)
        }
    }
}
