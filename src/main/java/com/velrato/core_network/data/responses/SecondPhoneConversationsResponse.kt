package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Both fields are nullable, so callers must handle a missing list and cursor.
 */
data class SecondPhoneConversationsResponse(
    @b_2("conversations")
    val conversations: List<SecondPhoneChatResponse>?,
    @b_2("nextCursor")
    val nextCursor: Int?
) : Response
