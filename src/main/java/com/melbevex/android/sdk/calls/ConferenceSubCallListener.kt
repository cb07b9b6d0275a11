/*
 * Resolves a conference's pending screen-sharing callbacks from the events of its sub-calls. When
 * a sub-call in conference.subCalls connects, a pending startScreenCallback gets onSuccess. When
 * one disconnects or fails, it is removed from subCalls and a pending start or stop callback is
 * resolved. Every callback runs on VICore.callbackExecutor and is set to null right after it is
 * invoked, so each pending callback fires at most once.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger

/**
 * @suppress
 */
class ConferenceSubCallListener(private val conference: Conference) : SubCallBaseListener {
    override fun onSubCallConnected(callId: String) {
        // With no start pending, a connected sub-call has nothing to report, so the list is not
        // scanned.
        if (conference.startScreenCallback == null) return
        conference.subCalls.forEach {
            if (it.id == callId) {
                VICore.callbackExecutor.execute {
                    // The field is read again on the executor because it may have been cleared
                    // after this task was queued, for example by an earlier queued task for
                    // another event.
                    if (conference.startScreenCallback != null) {
                        Logger.i("Invoke onComplete. Screen sharing started")
                        conference.startScreenCallback?.onSuccess()
                        conference.startScreenCallback = null
                    }
                }
            }
        }
    }

    override fun onSubCallDisconnected(callId: String) {
        val subCallListNew = conference.subCalls
        subCallListNew.forEach {
            if (it.id == callId) {
                it.listener = this
                conference.subCalls.remove(it)
                VICore.callbackExecutor.execute {
                    // A pending start takes priority: if both callbacks are set, only the start
                    // callback is resolved and the stop callback stays pending.
                    if (conference.startScreenCallback != null) {
                        Logger.e("Invoke onFailure. Screen sharing can't be started. Conference disconnected")
                        conference.startScreenCallback?.onFailure(CallException(CallError.InvalidCallState, "Conference disconnected"))
                        conference.startScreenCallback = null
                    } else if (conference.stopScreenSharingCallback != null) {
                        Logger.i("Invoke onComplete. Screen sharing stopped")
                        conference.stopScreenSharingCallback?.onSuccess()
                        conference.stopScreenSharingCallback = null
                    }
                }
            }
        }
    }

    override fun onSubCallFailed(callId: String, code: Int, description: String?) {
        val subCallListNew = conference.subCalls
        subCallListNew.forEach {
            if (it.id == callId) {
                it.listener = this
                conference.subCalls.remove(it)
                VICore.callbackExecutor.execute {
                    // A failed sub-call reports failure for both start and stop, unlike a
                    // disconnect, which counts as a successful stop.
                    if (conference.startScreenCallback != null) {
                        Logger.e("Invoke onFailure. Screen sharing can't be started. Conference failed")
                        conference.startScreenCallback?.onFailure(CallException(CallError.InvalidCallState, "Conference disconnected"))
                        conference.startScreenCallback = null
                    } else if (conference.stopScreenSharingCallback != null) {
                        Logger.e("Invoke onFailure. Screen sharing can't be stopped. Conference failed")
                        conference.stopScreenSharingCallback?.onFailure(CallException(CallError.InvalidCallState, "Conference disconnected"))
                        conference.stopScreenSharingCallback = null
                    }
                }
            }
        }
    }
}
