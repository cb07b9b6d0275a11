package com.velrato.core_network.data.responses

import vh.b_2

class BlacklistPhonesJson(
    val blacklistPhones : List<BlacklistPhoneJson>
) {
    /**
     * Timestamps stay raw strings; no date parsing happens here.
     */
    class BlacklistPhoneJson (
        val id: Int,
        @b_2("phone")
        val phone: String,
        @b_2("created_at")
        val created_at: String,
        @b_2("updated_at")
        val updated_at: String
    )
}
