/*
 * Loads one page of chat messages from the server, using the broadcast or the regular endpoint. It
 * maps the page into a MessagesDataBundle and, on the first page only, puts locally unsent
 * messages ahead of the server ones.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.messages.NMessageListToMessageItemsListMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.remote.messages.NMessagesResponse
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.ui.models.messages.MessagesDataBundle
import com.synevik.library.utils.extensions.mapException

class HcMessagesPageUseCase (
    private val remoteRepository: HcRemoteRepository,
    private val messageItemMapper: NMessageToMessageItemMapper,
    private val getUnsentMessagesUseCase: GetUnsentMessagesUseCase,
) : UseCase {

    suspend fun loadMessages(
        chatId: Int,
        limit: Int,
        page: Int,
        isBroadcast: Boolean,
    ): MessagesDataBundle {
        return try {
            val map = hashMapOf<String, Any>()
            map["limit"] = limit
            // The page index is turned into an item offset, so page 2 with limit 20 asks for
            // offset 40.
            map["offset"] = page * limit

            // Broadcast chats use a separate endpoint, and both endpoints get the same limit and
            // offset map.
            val response: NMessagesResponse = if (isBroadcast) {
                remoteRepository.api.getBroadcastChatMessagesAsync(chatId, map)
            } else {
                remoteRepository.api.getChatMessagesAsync(chatId, map)
            }
            val dataBundle = NMessageListToMessageItemsListMapper(messageItemMapper)
                .map(response.messages)

            // Unsent messages are only prepended to the first page
            when (page) {
                0 -> {
                    val unsentMessages = getUnsentMessagesUseCase.getUnsentMessages(chatId)
                    // Unsent messages come before the server messages in the new list.
                    val newList = ArrayList(unsentMessages + dataBundle.messages)
                    // The hasMore, total and isEnd values come from the server page, so total does
                    // not count the prepended unsent messages.
                    MessagesDataBundle(
                        newList,
                        dataBundle.hasMore,
                        dataBundle.total,
                        dataBundle.isEnd,
                    )
                }
                else -> dataBundle
            }
        } catch (e: Exception) {
            // Any failure is passed through mapException and rethrown, so callers only see the
            // mapped exception.
            throw mapException(e)
        }
    }

}
