/*
 * Models phone call and SMS prices, each given as both a money amount and a coin amount; the
 * nested classes bind each JSON key explicitly through Gson's SerializedName.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class PhonePricesJson(val phone: PhoneCostJson, val sms: SmsCostJson) {
    class PhoneCostJson(
        @SerializedName("inboundCallPrice") val inboundCallPrice: Double,
        @SerializedName("outboundCallPrice") val outboundCallPrice: Double,
        @SerializedName("outboundCallCoinsPrice") val outboundCallCoinsPrice: Double,
        @SerializedName("inboundCallCoinsPrice") val inboundCallCoinsPrice: Double
    )

    /**
     * Unlike call prices, every SMS price is a nullable Double, so callers must handle null for
     * each one.
     */
    class SmsCostJson(
        @SerializedName("inboundSmsPrice") val inboundSmsPrice: Double?,
        @SerializedName("outboundSmsPrice") val outboundSmsPrice: Double?,
        @SerializedName("inboundSmsCoinsPrice") val inboundSmsCoinsPrice: Double?,
        @SerializedName("outboundSmsCoinsPrice") val outboundSmsCoinsPrice: Double?,
    )
}
