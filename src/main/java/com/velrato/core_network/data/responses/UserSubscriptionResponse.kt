/*
 * Gson model of a user subscription: an integer id plus an optional price, currency, coin amount
 * and card.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class UserSubscriptionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("price") val price: Long?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("coinsAmount") val coinsAmount: Double?,
    @SerializedName("card") val card: PaymentCardResponse?
) : Response
