package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * message may be null even when balance, a required Double, is present.
 */
data class SecondPhoneSentMessageResponse(
    @b_2("message")
    val message: SecondPhoneSentMessageIdResponse?,

    @b_2("balance")
    val balance: Double
) : Response
