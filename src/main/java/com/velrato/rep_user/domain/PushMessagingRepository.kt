/*
 * Declares local push-token storage: reading, saving, clearing, fetching and setting a pending
 * token.
 */
package com.velrato.rep_user.domain

interface PushMessagingRepository {
    fun getLastSentToken(): String?
    fun saveToken(token: String)
    fun clearToken()
    suspend fun fetchToken(): String?
    fun setPendingToken(token: String?)
}
