/*
 * Declares suspend queries on the profile_names table, keyed by icc, to read or delete every row
 * or a single row.
 */
package com.velrato.rep_profile.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ProfilesNamesDao {

    @Query("DELETE FROM profile_names")
    suspend fun deleteAll()

    @Query("SELECT * FROM profile_names")
    suspend fun getAll(): List<ProfileNameDb>

    /**
     * Returns null when no row has this icc.
     */
    @Query("SELECT * FROM profile_names WHERE icc = :icc")
    suspend fun getByIcc(icc: String): ProfileNameDb?

    @Query("DELETE FROM profile_names WHERE icc = :icc")
    suspend fun deleteByIcc(icc: String)

}
