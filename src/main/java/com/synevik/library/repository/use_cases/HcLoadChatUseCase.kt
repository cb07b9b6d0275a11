/*
 * Fetches one chat by id from the broadcast or the regular endpoint, as retrieveAsBroadcast
 * selects, and maps the response's data into chat info.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.utils.extensions.mapException

internal class HcLoadChatUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val chatInfoMapper: NChatDataToChatInfoMapper
) : UseCase {
    suspend operator fun invoke(chatId: Int, retrieveAsBroadcast: Boolean) =
        try {
            val chatData = if (retrieveAsBroadcast) {
                remoteRepository.getBroadcastChatAsync(chatId)
            } else {
                remoteRepository.getChatAsync(chatId)
            }

            chatInfoMapper.map(chatData.data)
        } catch (e: Exception) {
            throw e.mapException()
        }
}
