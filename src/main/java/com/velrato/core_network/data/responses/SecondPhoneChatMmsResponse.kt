package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Both url and type are nullable, so check them before using an mms entry.
 */
data class SecondPhoneChatMmsResponse(
    @b_2("url")
    val url: String?,
    @b_2("type")
    val type: String?,
) : Response
