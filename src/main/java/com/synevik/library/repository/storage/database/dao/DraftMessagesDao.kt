/*
 * Adds draft-message reads to BaseDao's writes: two flows that re-emit either all drafts or one
 * chat's drafts, and a one-shot lookup of a chat's draft.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage

@Dao
interface DraftMessagesDao: BaseDao<DDraftMessage> {
    @Query("SELECT * FROM DDraftMessage")
    fun observeAll(): Flow<List<DDraftMessage>>

    @Query("SELECT * FROM DDraftMessage WHERE chatId =:chatId")
    fun observeByChatId(chatId: Int): Flow<List<DDraftMessage>>

    /**
     * Returns null when the chat has no draft.
     */
    @Query("SELECT * FROM DDraftMessage WHERE chatId =:chatId")
    suspend fun getByChatId(chatId: Int): DDraftMessage?
}
