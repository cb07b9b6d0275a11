/*
 * Reads a uuid and a nested user record holding cash and coin balances.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class BuyNumberWithKycJson(
    val uuid: String,
    @SerializedName("user") val user: UserJson
) {
    class UserJson(
        val balance: Double,
        val coinsBalance: Double
    )
}
