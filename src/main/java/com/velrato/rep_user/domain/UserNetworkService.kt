/*
 * Fetches the current user as UserJson and sends updates to name, surname, email and country code,
 * returning an untyped reply.
 */
package com.velrato.rep_user.domain

import com.velrato.core_network.data.responses.UserJson

interface UserNetworkService {
    suspend fun fetchCurrentUser(): UserJson
    suspend fun updateUser(
        firstName: String,
        lastName: String,
        email: String,
        countryIsoCode: String
    ): Any?
}
