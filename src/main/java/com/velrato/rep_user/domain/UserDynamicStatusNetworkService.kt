/*
 * Declares a suspend fetch of the user status tiers.
 */
package com.velrato.rep_user.domain

import com.velrato.rep_user.domain.entity.UserStatus

interface UserDynamicStatusNetworkService {
    suspend fun fetchDynamicStatus(): List<UserStatus>
}
