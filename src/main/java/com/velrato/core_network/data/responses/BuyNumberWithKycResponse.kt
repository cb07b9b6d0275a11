/*
 * Response for buying a number with KYC: a uuid plus the user's money and coins balances.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

class BuyNumberWithKycResponse(
    val uuid: String,
    @SerializedName("user")
    val user: UserResponse
): Response {
    class UserResponse(
        val balance: Double,
        val coinsBalance: Double
    )
}
