package com.meldarex.webrtc.sdk.verto.send

import com.google.gson.annotations.SerializedName

/**
 * userVariables is tagged "User-Agent" rather than a user-variables key; keep that tag if the
 * property is renamed.
 */
data class TokenDisablePushParams(
    @SerializedName("login_token")
    val loginToken: String,
    @SerializedName("User-Agent")
    val userVariables: UserVariables) : ParamRequest()
