package com.melbevex.android.sdk.calls

/**
 * Listener for events that occur during the subcall
 */
interface SubCallBaseListener {
    /**
     * Called when the subcall's audio and video streams are established by WebRTC stack.
     *
     * @param callId the ID of the participated subcall.
     */
    fun onSubCallConnected(callId: String) {}

    /**
     * Called when the subcall's audio and video are stopped by WebRTC stack.
     *
     * @param callId the ID of the participated subcall.
     */
    fun onSubCallDisconnected(callId: String) {}

    /**
     * Called when the call to join to the subcall has failed.
     *
     * @param callId      The ID of the participated subcall.
     * @param code        The error code.
     * @param description The error description.
     */
    fun onSubCallFailed(
        callId: String,
        code: Int,
        description: String?
    ) {
    }
}
