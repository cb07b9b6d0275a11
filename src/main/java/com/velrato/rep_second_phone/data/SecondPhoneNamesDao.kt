/*
 * Declares suspending Room queries over second_phone_names that read every title, find one title
 * by phone, delete one title by phone or clear the table.
 */
package com.velrato.rep_second_phone.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface SecondPhoneNamesDao {

    @Query("SELECT * FROM second_phone_names")
    suspend fun getAll(): List<SecondPhoneNameDb>

    /**
     * Returns null when no row matches; phone is the primary key, so at most one row can match.
     */
    @Query("SELECT * FROM second_phone_names WHERE phone = :phone")
    suspend fun findByPhone(phone: String): SecondPhoneNameDb?

    @Query("DELETE FROM second_phone_names WHERE phone = :phone")
    suspend fun deleteByPhone(phone: String)

    @Query("DELETE FROM second_phone_names")
    suspend fun deleteAll()
}
