/*
 * Handed to listeners on an upgrade request. The listener may accept receive-only, reject, or
 * accept with local video sending, which reports its outcome through Callback.
 */
package com.melbevex.android.sdk.calls

interface CallUpgradeDecision {
    interface Callback {
        fun onSuccess()
        fun onFailure(exception: CallUpgradeDecisionException)
    }

    fun acceptReceiveOnly()
    fun reject()
    fun acceptReceiveAndSend(localVideoStream: LocalVideoStream, callback: Callback?)

    enum class Error {
        AlreadyDecided,
        NegotiationFailed,
        PermissionRequired,
        FailedToStartCapturing,
        InvalidCallState,
        Internal,
    }
}
