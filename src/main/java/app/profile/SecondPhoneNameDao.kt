/*
 * Room DAO for the second_phone_names table, keyed by phone. observeAll streams the full list
 * again after the table changes, while the suspend calls read, upsert or delete rows.
 */
package app.profile

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SecondPhoneNameDao {
    @Query("SELECT * FROM second_phone_names")
    fun observeAll(): Flow<List<SecondPhoneNameEntity>>

    @Query("SELECT * FROM second_phone_names")
    suspend fun listAll(): List<SecondPhoneNameEntity>

    /**
     * REPLACE means a phone already stored has its row replaced, so update also inserts phones not
     * yet stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(phoneName: SecondPhoneNameEntity)

    @Query("DELETE FROM second_phone_names WHERE phone = :phone")
    suspend fun delete(phone: String)

    @Query("SELECT * FROM second_phone_names WHERE phone = :phone")
    suspend fun getByPhone(phone: String): SecondPhoneNameEntity?

    @Query("DELETE FROM second_phone_names")
    suspend fun clear()
}
