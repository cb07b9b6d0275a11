/*
 * Gson reads a list of entries, each with an id, a phone and two timestamps kept as raw strings.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class BlacklistPhonesJson(
    val blacklistPhones : List<BlacklistPhoneJson>
) {
    /**
     * Fields without annotations, such as id, map by their Kotlin name.
     */
    class BlacklistPhoneJson (
        val id: Int,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("created_at")
        val created_at: String,
        @SerializedName("updated_at")
        val updated_at: String
    )
}
