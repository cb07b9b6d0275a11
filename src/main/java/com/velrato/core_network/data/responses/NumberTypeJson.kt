/*
 * Maps the two JSON number type strings to constants, and serverName holds the same string for
 * code.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

enum class NumberTypeJson(val serverName: String) {
    @SerializedName("local")
    LOCAL("local"),

    @SerializedName("mobile")
    MOBILE("mobile")
}
