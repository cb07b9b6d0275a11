/*
 * Gson-mapped list of countries offering second phone numbers, each with a prefix, a KYC flag,
 * optional capabilities and its cheapest price nested two levels down.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class NorteRelJson(
    val countries: List<SecondPhoneCountryJson>
) {
    class SecondPhoneCountryJson(
        val code: String,
        val country: String,
        val prefix: String,
        @SerializedName("prices") val prices: PricesJson,
        val isKycRequired: Boolean,
        val capabilities: List<String>?,
    )

    class PricesJson(
        @SerializedName("cheapest") val cheapest: CheapestPriceJson,
    )

    class CheapestPriceJson(
        @SerializedName("price") val price: Double,
        @SerializedName("currency") val currency: String,
    )
}
