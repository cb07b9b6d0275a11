/*
 * Gson-mapped list of US states, each with a name, an abbreviation and the phone prefixes
 * available there.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class SecondPhoneUsaStatesJson(
    val states: List<StateJson>
) {
    class StateJson(
        val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("abbreviation") val abbreviation: String,
        val prefixes: List<PrefixesJson>
    )

    /**
     * Each prefix carries both a full text form and a numeric code.
     */
    class PrefixesJson(
        @SerializedName("full") val full: String,
        @SerializedName("code") val code: Long,
    )
}
