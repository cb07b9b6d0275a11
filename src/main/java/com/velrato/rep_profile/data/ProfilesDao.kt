/*
 * Room DAO that gives suspend access to read, bulk-upsert and delete rows of the ProfileDb table.
 */
package com.velrato.rep_profile.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProfilesDao {

    @Query("SELECT * FROM ProfileDb")
    suspend fun getAllProfiles(): List<ProfileDb>

    /**
     * REPLACE turns this into an upsert keyed on icc, so when one list holds duplicates, the later
     * entry wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfiles(profiles: List<ProfileDb>)

    @Query("DELETE FROM ProfileDb WHERE icc = :icc")
    suspend fun deleteProfile(icc: String)

    @Query("DELETE FROM ProfileDb")
    suspend fun deleteAllProfiles()
}
