/*
 * Declares the Room queries for the second_phone_contacts table: a one-row lookup by id, a Flow
 * that emits the whole table, an insert that replaces on conflict, and a delete.
 */
package app.profile

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ContactDao {
    @Query("SELECT * FROM second_phone_contacts WHERE id LIKE :id LIMIT 1")
    suspend fun getContact(id: Int): SPContactEntity?

    @Query("SELECT * FROM second_phone_contacts")
    fun observeContacts(): Flow<List<SPContactEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContact(contact: SPContactEntity)

    @Delete
    suspend fun deleteContact(contact: SPContactEntity)
}
