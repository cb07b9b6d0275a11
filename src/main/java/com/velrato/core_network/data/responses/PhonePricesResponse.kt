/*
 * Groups call and SMS prices into one Response, and each price comes both as an amount and as a
 * coins amount.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

class PhonePricesResponse(
    val phone: PhoneCostJson,
    val sms: SmsCostJson
) : Response {
    /**
     * All four call prices are non-null Doubles, so a missing key reads as 0.0.
     */
    class PhoneCostJson(
        @SerializedName("inboundCallPrice")
        val inboundCallPrice: Double,

        @SerializedName("outboundCallPrice")
        val outboundCallPrice: Double,

        @SerializedName("outboundCallCoinsPrice")
        val outboundCallCoinsPrice: Double,

        @SerializedName("inboundCallCoinsPrice")
        val inboundCallCoinsPrice: Double,
    )

    /**
     * SMS prices are nullable, so an absent key stays null instead of reading as 0.0.
     */
    class SmsCostJson(
        @SerializedName("inboundSmsPrice")
        val inboundSmsPrice: Double?,

        @SerializedName("outboundSmsPrice")
        val outboundSmsPrice: Double?,

        @SerializedName("inboundSmsCoinsPrice")
        val inboundSmsCoinsPrice: Double?,

        @SerializedName("outboundSmsCoinsPrice")
        val outboundSmsCoinsPrice: Double?,
    )
}
