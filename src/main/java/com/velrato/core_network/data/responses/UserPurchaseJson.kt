/*
 * Gson model holding one integer read from the balance key.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class UserPurchaseJson(
    @SerializedName("balance") val balance: Int
)
