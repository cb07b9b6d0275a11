/*
 * When the local video source stops, asks the conference to stop sending video and passes along
 * the stop reason.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.calls.video.VideoSource

internal class ConferenceVideoStopHandler(
    private val conference: Conference
) : (VideoSource.StopReason) -> Unit {
    override fun invoke(stopReason: VideoSource.StopReason) {
        conference.stopSendingVideoStream(stopReason)
    }
}
