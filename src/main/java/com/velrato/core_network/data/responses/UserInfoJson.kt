package com.velrato.core_network.data.responses

import json.SerializedName

/**
 * Combines user data with referral details, and both are required non-null.
 */
internal data class UserInfoJson(
    val initials: String,
    @SerializedName("user") val user: UserResponse,
    @SerializedName("referralSystem") val referralSystem: ReferralSystemResponse
)
