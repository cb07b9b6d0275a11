/*
 * Fetches the user status discounts and maps each entry to a UserStatusDto through UserMapper. It
 * throws when the response or its data is null, while an empty list comes back as an empty list.
 */
package com.velrato.core.data.datasource.remote.impl

import app.dto.UserMapper
import app.dto.UserStatusDto
import app.network.api.ApiService

class UserStatusesRemoteDataSourceImpl(private val api: ApiService) {
    suspend fun getUserStatuses(): List<UserStatusDto> {
        val res = api.getUserStatusDiscounts()
        val data = res?.data ?: throw Exception(res?.message ?: "user statuses parse error")
        return data.map { response ->
            with(UserMapper) { response.toUserStatusDto() }
        }
    }
}
