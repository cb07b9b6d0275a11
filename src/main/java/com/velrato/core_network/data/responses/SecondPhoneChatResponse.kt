package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * read and isIncoming are typed Int rather than Boolean; only id and these two are required.
 */
data class SecondPhoneChatResponse(
    @b_2("id")
    val id: Int,
    @b_2("body")
    val body: String?,
    @b_2("fromPhone")
    val fromPhone: String?,
    @b_2("recipientPhone")
    val recipientPhone: String?,
    @b_2("read")
    val read: Int,
    @b_2("isIncoming")
    val isIncoming: Int,
    @b_2("createdAt")
    val createdAt: String?
) : Response
