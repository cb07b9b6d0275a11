/*
 * Declares Room data access for the cached user row in USER_DATA.
 */
package com.velrato.rep_user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrato.rep_user.data.UserDb

@Dao
interface UserDao {

    /**
     * A row that conflicts with an existing one replaces it rather than being rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserDb)

    @Query("DELETE FROM USER_DATA")
    suspend fun clearUsers()

    /**
     * Returns at most one row, or null when the table is empty.
     */
    @Query("SELECT * FROM USER_DATA LIMIT 1")
    suspend fun getUser(): UserDb?
}
