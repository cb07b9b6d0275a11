package com.meldarex.webrtc.sdk.verto.send

import vh.b_2

/**
 * The "data" default repeats sdkVersion with an "Android-" prefix, so both defaults must change
 * together.
 */
data class UserAgent(
    @b_2("sdkVersion")
    val sdkVersion: String = "3.7.0",
    @b_2("data")
    val data: String = "Android-3.7.0"
)
