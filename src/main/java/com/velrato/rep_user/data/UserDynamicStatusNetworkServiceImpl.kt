/*
 * Loads the user status discount list from the API and maps each item to a UserStatus. It throws
 * with the server message, or a fallback text, when data is missing.
 */
package com.velrato.rep_user.data

import com.velrato.core_network.EsimApiService
import com.velrato.rep_user.domain.UserDynamicStatusNetworkService
import com.velrato.rep_user.domain.entity.UserStatus
import com.velrato.rep_user.domain.entity.toUserStatus

class UserDynamicStatusNetworkServiceImpl(val api: EsimApiService) :
    UserDynamicStatusNetworkService {
    override suspend fun fetchDynamicStatus(): List<UserStatus> {
        val response = api.getUserStatusDiscounts()
        return response.data?.map { it.toUserStatus() } ?: throw Exception(response.message ?: "javaClass parse error")
    }
}
