package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Only id is required; body, mms, sender and createdAt may each be null.
 */
data class SecondPhoneChatMessageResponse(
    @b_2("id")
    val id: Int,
    @b_2("body")
    val body: String?,
    @b_2("mms")
    val mms: List<SecondPhoneChatMmsResponse>?,
    @b_2("fromPhone")
    val fromPhone: String?,
    @b_2("createdAt")
    val createdAt: String?
) : Response
