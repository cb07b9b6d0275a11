/*
 * Gson-serialized agent description whose defaults report the SDK version as strings.
 */
package com.meldarex.webrtc.sdk.verto.send

import com.google.gson.annotations.SerializedName

data class UserAgent(
    @SerializedName("sdkVersion")
    val sdkVersion: String = "3.7.0",
    @SerializedName("data")
    val data: String = "Android-3.7.0"
)
