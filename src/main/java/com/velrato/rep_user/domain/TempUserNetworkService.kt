/*
 * Declares a suspend fetch of a temporary user, returning an untyped value or null.
 */
package com.velrato.rep_user.domain

interface TempUserNetworkService  {
    suspend fun fetchTempUser(): Any?
}
