package datasource

import app.chat.dto.ChatMessageDto
import app.chat.dto.ChatsPageDto
import app.chat.dto.SendResult
import com.velrato.core_network.data.entity.ApiResult

/**
 * The second-phone chats endpoints (implemented by feature_second_phone_chats' ChatsRemoteDataSourceImpl,
 * used by its ChatsRepositoryImpl): sending a message, a conversation's messages, a page of the number's chats,
 * deleting a message or a whole chat.
 */
interface ChatsRemoteDataSource {
    suspend fun sendMessage(fromPhone: String, recipientPhone: String, body: String, authToken: String): ApiResult<SendResult>

    suspend fun fetchMessages(chatId: Int, recipientPhone: String, fromPhone: String): ApiResult<List<ChatMessageDto>>

    suspend fun fetchChats(accountId: Int, cursor: Int?): ApiResult<ChatsPageDto>

    suspend fun deleteMessage(messageId: Int): ApiResult<Unit>

    suspend fun deleteChat(fromPhone: String, recipientPhone: String): ApiResult<Unit>
}
