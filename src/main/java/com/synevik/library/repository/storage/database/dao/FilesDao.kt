/*
 * Declares DFile lookups by uri or by name, inserts that replace on conflict, a plain update, and
 * updateStatus, which reads a file by uri and writes it back with a new status.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.synevik.library.repository.storage.database.models.chat.files.DFile

@Dao
interface FilesDao {
    @Query("SELECT * FROM DFile WHERE uri=:uri")
    suspend fun getByUri(uri: String): DFile?

    @Query("SELECT * FROM DFile WHERE name =:name")
    suspend fun getByName(name: String): DFile?

    @Update
    suspend fun update(file: DFile): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(files: List<DFile>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(file: DFile)

    @Transaction
    suspend fun updateStatus(uri: String, status: DFile.Status) {
        // An unknown uri leaves the table untouched, and the read and the replacing insert share
        // one transaction.
        val file = getByUri(uri) ?: return
        file.status = status
        insert(file)
    }
}
