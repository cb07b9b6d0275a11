/*
 * Declares a suspend fetch of a temporary user's token, or null.
 */
package com.velrato.rep_user.domain

interface TempUserNetworkService  {
    suspend fun fetchTempUser(): String?
}
