/*
 * Domain model of a user status tier, built from its network JSON through toUserStatus.
 */
package com.velrato.rep_user.domain.entity

import com.velrato.core_network.data.responses.UserDynamicStatusJson
import com.velrato.core_network.data.responses.UserDynamicStatusResponse

data class UserStatus(
    val type: String,
    val name: String,
    val discount: Int,
    val fromCount: Int,
    val toCount: Int,
    val badgeColorHex: String
)

/**
 * Arguments are positional and must follow the constructor order: displayName feeds name,
 * discountPercent feeds discount, and from/to feed fromCount/toCount.
 */
fun UserDynamicStatusJson.toUserStatus(): UserStatus =
    UserStatus(
        type,
        displayName,
        discountPercent,
        from,
        to,
        badgeColorHex
    )

/** The same mapping for the status inside the API's UserResponse. */
fun UserDynamicStatusResponse.toUserStatus(): UserStatus =
    UserStatus(
        type,
        displayName,
        discountPercent,
        from,
        to,
        badgeColorHex
    )
