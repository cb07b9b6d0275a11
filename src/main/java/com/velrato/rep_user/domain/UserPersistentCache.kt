/*
 * Saves, reads and clears one cached UserData. getUser is nullable, allowing for no stored user.
 */
package com.velrato.rep_user.domain

interface UserPersistentCache {
    suspend fun saveUser(data: UserData)
    suspend fun clear()
    suspend fun getUser(): UserData?
}
