/*
 * Delivers quality-issue notifications about remote audio and video streams to a
 * QualityIssueListener, posting each one to VICore.callbackExecutor. The listener is read when the
 * task runs, so an event finding no listener is dropped silently.
 */
package com.melbevex.android.sdk.calls.callbacks

import com.melbevex.android.sdk.calls.QualityIssueLevel
import com.melbevex.android.sdk.calls.QualityIssueListener
import com.melbevex.android.sdk.calls.RemoteAudioStream
import com.melbevex.android.sdk.calls.RemoteVideoStream
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger

internal class CallbackQuality {
    internal var listener: QualityIssueListener? = null

    /**
     * The id, level and stream are forwarded unchanged. No filtering or deduplication happens
     * here.
     */
    internal fun invokeNoAudioReceive(
        id: String,
        level: QualityIssueLevel,
        audioStream: RemoteAudioStream
    ) {
        VICore.callbackExecutor.execute {
            listener?.let {
                Logger.i("Invoke onNoAudioReceive")
                it.onNoAudioReceive(id, level, audioStream)
            }
        }
    }

    internal fun invokeNoVideoReceive(
        id: String,
        level: QualityIssueLevel,
        videoStream: RemoteVideoStream
    ) {
        VICore.callbackExecutor.execute {
            listener?.let {
                Logger.i("Invoke onNoVideoReceive")
                it.onNoVideoReceive(id, level, videoStream)
            }
        }
    }
}
