package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Holds only the numeric id of a sent message, nested under SecondPhoneSentMessageResponse.
 */
data class SecondPhoneSentMessageIdResponse(
    @b_2("id")
    val id: Int
) : Response
