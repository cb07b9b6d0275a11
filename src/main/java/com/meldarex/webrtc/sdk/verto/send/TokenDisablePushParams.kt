package com.meldarex.webrtc.sdk.verto.send

import vh.b_2

/**
 * userVariables is tagged "User-Agent" rather than a user-variables key; keep that tag if the
 * property is renamed.
 */
data class TokenDisablePushParams(
    @b_2("login_token")
    val loginToken: String,
    @b_2("User-Agent")
    val userVariables: UserVariables) : ParamRequest()
