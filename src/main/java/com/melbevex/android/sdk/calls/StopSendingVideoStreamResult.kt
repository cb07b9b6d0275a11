/*
 * Reacts to the result of stopping a video stream. Only a failure with CallError.Rejected calls
 * stopSendingVideoStream again with the same stop reason; success and other errors are ignored.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.action.CallAction
import com.melbevex.android.sdk.calls.video.VideoSource

internal class StopSendingVideoStreamResult(
    private val call: Call,
    private val stopReason: VideoSource.StopReason,
) : (CallAction.Result) -> Unit {
    override fun invoke(result: CallAction.Result) {
        if (result is CallAction.Result.Failure && result.error == CallError.Rejected) {
            call.stopSendingVideoStream(stopReason)
        }
    }
}
