/*
 * Combines a user's initials with the user object and referral system data read from JSON.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class UserInfoJson(
    val initials: String,
    @SerializedName("user") val user: UserResponse,
    @SerializedName("referralSystem") val referralSystem: ReferralSystemResponse
)
