/*
 * Fetches the current user's data, and signs a Firebase user in with their id, e-mail, device id
 * and token, returning the user's data.
 */
package com.velrato.rep_user.domain

interface UserNetworkService {
    suspend fun fetchCurrentUser(): UserData
    suspend fun updateUser(id: String, token: String, deviceCode: String, idToken: String): UserData?
}
