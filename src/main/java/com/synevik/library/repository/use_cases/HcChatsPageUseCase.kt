/*
 * Loads one page of chats from the remote repository, maps them, and updates the in-memory flag
 * that says whether any chats exist.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository

internal class HcChatsPageUseCase(
    private val chatInfoMapper: NChatDataToChatInfoMapper,
    private val remoteRepository: HcRemoteRepository,
    private val memoryRepository: InMemoryRepository,
) : UseCase {
    suspend fun loadChatsPage(page: Int, limit: Int, assigneeId: Int, orderBy: String?) =
        remoteRepository
            .getChats(
                hashMapOf<String, Any?>().apply {
                    put("limit", limit)
                    // Pages are zero-based: page 2 with limit 20 requests offset 40.
                    put("offset", page * limit)
                    put("orderBy", orderBy)
                    // An assigneeId of zero or less leaves the assignee filter out.
                    if (assigneeId > 0) {
                        put("assignee", assigneeId)
                    }
                }
            )
            .let { chatInfoMapper.mapList(it) }
            .also { newChats ->
                val chatsLoaded = if (page == 0) newChats.isNotEmpty() else memoryRepository.hasChats()
                // Only the first page sets the flag; later pages write back the existing value, so
                // an empty later page does not clear it.
                memoryRepository.setHasChats(chatsLoaded)
            }
}
