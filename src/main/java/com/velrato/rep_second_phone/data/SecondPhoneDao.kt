/*
 * Declares the Room queries for the second_phones table: wipe all rows, read all rows, bulk
 * insert, and set the isExpired flag on every row at once.
 */
package com.velrato.rep_second_phone.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SecondPhoneDao {
    @Query("DELETE FROM second_phones")
    suspend fun deleteAll()

    @Query("SELECT * FROM second_phones")
    suspend fun getAll(): List<SecondPhoneDb>

    /**
     * With REPLACE, an incoming row that conflicts with a stored one overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<SecondPhoneDb>)

    @Query("UPDATE second_phones SET isExpired = :isExpired")
    suspend fun updateExpired(isExpired: Boolean)
}
