/*
 * Gson maps the JSON key accessToken into this single-field holder.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class AccessTokenJson (
    @SerializedName("accessToken")
    val accessToken: String
)
