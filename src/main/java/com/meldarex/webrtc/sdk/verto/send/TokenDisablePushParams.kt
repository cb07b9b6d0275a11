package com.meldarex.webrtc.sdk.verto.send

import com.google.gson.annotations.SerializedName

/**
 * userVariables is tagged "userVariables"; keep that tag if the property is renamed.
 */
data class TokenDisablePushParams(
    @SerializedName("login_token")
    val loginToken: String,
    @SerializedName("userVariables")
    val userVariables: UserVariables) : ParamRequest()
