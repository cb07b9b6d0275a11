/*
 * Gson turns the strings any, none and local into these constants through the annotations.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

enum class AddressRequirementsJson(val serverName: String) {
    @SerializedName("any")
    ANY("any"),

    @SerializedName("none")
    NONE("none"),

    @SerializedName("local")
    LOCAL("local")
}
