package payment.remote

import app.chat.ChatEntry
import app.chat.ChatMessageEntry
import app.chat.ChatParticipantsEntry
import app.chat.SendResult
import app.model3.ProviderType
import app.model3.Result2
import kotlinx.coroutines.flow.StateFlow

/**
 * The second-phone chats repository (implemented by feature_second_phone_chats' ChatsRepositoryImpl): the chats
 * per own number and the messages per conversation as state, their paged fetches, sending (by charge id or token)
 * and deleting, and the local record of a sent message.
 */
interface PaymentApi {
    /** Messages per conversation. */
    fun getStateFlow(): StateFlow<Map<ChatParticipantsEntry, List<ChatMessageEntry>>>

    /** Chats per own phone number. */
    fun getEventFlow(): StateFlow<Map<String, List<ChatEntry>>>

    suspend fun deleteChat(participants: ChatParticipantsEntry): Result2<Unit>

    suspend fun fetchMessages(participants: ChatParticipantsEntry, step: Int): Result2<List<ChatMessageEntry>>

    suspend fun confirmPayment(participants: ChatParticipantsEntry, chargeId: Long, provider: ProviderType): SendResult

    /**
     * Takes the same entry and provider as confirmPayment, but the message is identified by a
     * token string instead of a numeric id.
     */
    suspend fun confirmWithToken(participants: ChatParticipantsEntry, token: String, provider: ProviderType): SendResult

    /** Fetches a page of the number's chats; the result is the next cursor (null on the last page). */
    suspend fun fetchChats(phone: String, count: Int, cursor: Int?): Result2<Int?>

    suspend fun deleteMessage(participants: ChatParticipantsEntry, chargeId: Long): Result2<Unit>

    fun logEvent(participants: ChatParticipantsEntry, messageId: Int, text: String, createdAt: String)
}
