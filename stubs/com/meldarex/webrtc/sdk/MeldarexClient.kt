// Stand-in for the WebRTC/Verto calling SDK's client (not served here): it reaches no server, so it holds no
// active call and every call it makes or accepts fails to connect.
package com.meldarex.webrtc.sdk

import android.content.Context
import java.util.UUID

class MeldarexClient(context: Context) {

    val activeCalls: Map<UUID, Call> = emptyMap()

    /** No server is reached: connecting with a token and disconnecting change nothing. */
    fun connect(token: String, pushMetaData: String?) {}

    fun disconnect() {}

    fun newInvite(callerName: String, callerNumber: String, destinationNumber: String, clientState: String): Call =
        Call(UUID.randomUUID())

    fun acceptCall(callId: UUID, destinationNumber: String): Call = Call(callId)
}
