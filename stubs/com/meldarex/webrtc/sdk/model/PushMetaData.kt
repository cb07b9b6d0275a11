// Stand-in for the WebRTC/Verto calling SDK's PushMetaData (not served here): the incoming-call details in a push.
package com.meldarex.webrtc.sdk.model

import com.google.gson.annotations.SerializedName

data class PushMetaData(
    @SerializedName("caller_name") val callerName: String? = null,
    @SerializedName("caller_number") val callerNumber: String? = null,
    @SerializedName("call_id") val callId: String? = null,
)
