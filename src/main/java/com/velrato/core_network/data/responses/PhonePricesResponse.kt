package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

class PhonePricesResponse(
    val phone: PhoneCostJson,
    val sms: SmsCostJson
) : Response {
    /**
     * All call prices are non-nullable, and each direction has both a plain price and a coins
     * price.
     */
    class PhoneCostJson(
        @b_2("inboundCallPrice")
        val inboundCallPrice: Double,

        @b_2("outboundCallPrice")
        val outboundCallPrice: Double,

        @b_2("outboundCallCoinsPrice")
        val outboundCallCoinsPrice: Double,

        @b_2("inboundCallCoinsPrice")
        val inboundCallCoinsPrice: Double,
    )

    /**
     * Every SMS price is nullable, unlike the call prices, so callers must handle absence.
     */
    class SmsCostJson(
        @b_2("inboundSmsPrice")
        val inboundSmsPrice: Double?,

        @b_2("outboundSmsPrice")
        val outboundSmsPrice: Double?,

        @b_2("inboundSmsCoinsPrice")
        val inboundSmsCoinsPrice: Double?,

        @b_2("outboundSmsCoinsPrice")
        val outboundSmsCoinsPrice: Double?,
    )
}
