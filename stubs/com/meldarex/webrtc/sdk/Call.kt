// Stand-in for the WebRTC/Verto calling SDK's Call (not served here): a calling service with no media or
// signalling, so a call never connects: it starts in ERROR and ends when hung up.
package com.meldarex.webrtc.sdk

import com.meldarex.webrtc.sdk.model.CallState
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class Call internal constructor(val callId: UUID) {
    private val state = MutableStateFlow<CallState>(CallState.ERROR)
    private val muted = MutableStateFlow(false)

    val callStateFlow: StateFlow<CallState> = state.asStateFlow()

    fun getIsMuteStatus(): StateFlow<Boolean> = muted.asStateFlow()

    fun onMuteUnmutePressed() {
        muted.value = !muted.value
    }

    /** With no connection there is no audio to send the tones into. */
    fun dtmf(callId: UUID, tone: String) {
    }

    fun endCall(callId: UUID) {
        state.value = CallState.DONE()
    }
}
