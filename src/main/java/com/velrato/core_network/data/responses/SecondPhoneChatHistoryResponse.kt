package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * chat is nullable, so an absent list is distinct from an empty one.
 */
data class SecondPhoneChatHistoryResponse(
    @b_2("chat")
    val chat: List<SecondPhoneChatMessageResponse>?,
) : Response
