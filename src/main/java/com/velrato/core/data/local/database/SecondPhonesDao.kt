/*
 * Room DAO over the second_phones table. observeAll emits the whole table again after each
 * committed change, and findByKey returns null when no row has that phone. Inserts overwrite rows
 * whose key conflicts, and replaceByIsExpired swaps one expiry group in a single transaction.
 */
package com.velrato.core.data.local.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import app.profile.SecondPhoneEntity
import java.util.ArrayList

@Dao
interface SecondPhonesDao {
    @Query("SELECT * FROM second_phones")
    fun observeAll(): Flow<List<SecondPhoneEntity>>

    @Query("SELECT * FROM second_phones WHERE phone = :key")
    suspend fun findByKey(key: String): SecondPhoneEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<SecondPhoneEntity>)

    @Query("DELETE FROM second_phones WHERE isExpired = :isExpired")
    suspend fun deleteByIsExpired(isExpired: Boolean)

    // Deletes the rows with the given expiry flag, then inserts the new ones
    @Transaction
    suspend fun replaceByIsExpired(isExpired: Boolean, phones: ArrayList<SecondPhoneEntity>) {
        // Deleting first drops rows of this group that are absent from the new list; running
        // inside @Transaction means observers see only the committed result.
        deleteByIsExpired(isExpired)
        // REPLACE lets a duplicate key overwrite the earlier row instead of failing.
        insertAll(phones)
    }

    @Query("DELETE FROM second_phones WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM second_phones")
    suspend fun deleteAll()
}
