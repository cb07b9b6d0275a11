package com.melbevex.android.sdk.calls

/**
 * Implement this interface for receiving incoming calls.
 */
interface IncomingCallListener {
    /**
     * This method is called when the SDK receives an incoming call
     * @param call INCOMING call object.
     * @param hasIncomingVideo indicates whether the caller wants to share video during the call.
     * @param headers received custom SIP headers.
     */
    fun onIncomingCall(call: Call, hasIncomingVideo: Boolean, headers: Map<String, String>?)
}
