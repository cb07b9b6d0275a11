/*
 * Retries a stop-sending-video action only when it fails with CallError.Rejected, calling
 * stopSendingVideoStream again with the same stop reason. Success and every other failure are
 * ignored.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.action.CallAction
import com.melbevex.android.sdk.calls.video.VideoSource

/**
 * @suppress
 */
internal class StopSendingVideoStreamResultHandler(private val conference: Conference, private val stopReason: VideoSource.StopReason) : (CallAction.Result) -> Unit {
    override fun invoke(result: CallAction.Result) {
        if (result is CallAction.Result.Failure && result.error == CallError.Rejected) {
            conference.stopSendingVideoStream(stopReason)
        }
    }
}
