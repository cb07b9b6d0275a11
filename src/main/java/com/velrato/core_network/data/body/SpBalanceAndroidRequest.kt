/*
 * Request body that sends a required token together with a subscription id, a product id and a
 * phone, all three nullable, plus an integer autorenew value. Each field has a SerializedName that
 * matches its property name.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

class SpBalanceAndroidRequest (
    @SerializedName("token") val token: String,
    @SerializedName("subscriptionId") val subscriptionId: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("autorenew") val autorenew: Int,
) : Request
