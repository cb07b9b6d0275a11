/*
 * Renewal price for a month count, given both as a money price and as a coin price.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class RenewPriceResponse(
    @SerializedName("months")
    val months: Int,
    @SerializedName("price")
    val price: Double,
    @SerializedName("coinsPrice")
    val coinsPrice: Double
) : Response
