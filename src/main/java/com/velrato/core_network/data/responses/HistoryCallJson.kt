package com.velrato.core_network.data.responses

import vh.b_2

class HistoryCallJson (
    val calls: List<CallJson>
) {
    /**
     * Call fields, including startTime, stay raw strings; callers must parse them.
     */
    class CallJson(
        val sid: String,
        val from: String,
        val to: String,
        @b_2("startTime")
        val startTime: String,
        val status: String,
        @b_2("friendPhone")
        val friendPhone: String,
        val direction: String,
    )
}
