package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

sealed class SecondPhoneChatsRequest {
    /**
     * recipientId is the only optional field; to, from, body and provider are required.
     */
    data class SendMessage(
        @b_2("to") val to: String,
        @b_2("from") val from: String,
        @b_2("body") val body: String,
        @b_2("recipientId") val recipientId: String?,
        @b_2("provider") val provider: String
    ): SecondPhoneChatsRequest(), Request

    /**
     * previousId may be null; limit has no range check in this class.
     */
    data class History(
        @b_2("limit") val limit: Int,
        @b_2("previousId") val previousId: String?,
        @b_2("friendPhone") val friendPhone: String,
        @b_2("myPhone") val myPhone: String
    ): SecondPhoneChatsRequest(), Request
}
