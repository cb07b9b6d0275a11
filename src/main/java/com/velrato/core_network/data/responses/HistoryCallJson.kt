/*
 * Gson model for call history, holding one CallJson entry per call in the calls list.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class HistoryCallJson (
    val calls: List<CallJson>
) {
    /**
     * Every field here, including startTime, status and direction, stays an unparsed string, so
     * any date or enum conversion happens wherever these entries are read.
     */
    class CallJson(
        val sid: String,
        val from: String,
        val to: String,
        @SerializedName("startTime")
        val startTime: String,
        val status: String,
        @SerializedName("friendPhone")
        val friendPhone: String,
        val direction: String,
    )
}
