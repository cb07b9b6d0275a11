// Stand-in for the WebRTC/Verto calling SDK's CallState (not served here): the stages of a call.
package com.meldarex.webrtc.sdk.model

sealed class CallState {
    object NEW : CallState()
    object CONNECTING : CallState()
    object RINGING : CallState()
    object ACTIVE : CallState()
    object RENEGOTIATING : CallState()
    object HELD : CallState()
    object ERROR : CallState()
    data class DONE(val reason: CallTerminationReason? = null) : CallState()
    data class DROPPED(val callNetworkChangeReason: CallNetworkChangeReason) : CallState()
    data class RECONNECTING(val callNetworkChangeReason: CallNetworkChangeReason) : CallState()
}

/** Why a call ended, as the other side or the network reported it. */
data class CallTerminationReason(val cause: String? = null, val sipCode: Int? = null, val sipReason: String? = null)

/** Why the network connection of a call changed. */
enum class CallNetworkChangeReason(val description: String) {
    NETWORK_LOST("Network connection lost"),
    NETWORK_SWITCH("Network switched"),
}
