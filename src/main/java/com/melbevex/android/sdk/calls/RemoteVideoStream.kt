/*
 * Attaches renderers (VideoSinks) to a received WebRTC video track and detaches them again. Adding
 * a sink first attaches it to the track, then registers it with the base VideoStream through a
 * wrapping callback. Removing a sink unregisters it from the base first and then detaches it from
 * the track. On the early-return paths of addVideoRenderer, the caller's callback is posted to the
 * main looper.
 */
package com.melbevex.android.sdk.calls

import android.os.Handler
import android.os.Looper
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

class RemoteVideoStream : VideoStream {
    internal val videoTrack: VideoTrack
    internal val transceiverMid: String
    internal var isReceiving: Boolean = true
    internal var isReceiveRequested: Boolean = true

    /**
     * The stream id passed to the base class is the track's own id.
     */
    constructor(videoTrack: VideoTrack, type: VideoStreamType, transceiverMid: String) : super(videoTrack.id(), type) {
        this.videoTrack = videoTrack
        this.transceiverMid = transceiverMid
    }

    override fun addVideoRenderer(videoSink: VideoSink, scaleType: RenderScaleType, callback: RendererCallback) {
        logD("Add ${videoSink.getInfo()} with scaleType=$scaleType")
        // A sink that is already registered is not attached again, but the caller still gets
        // onStarted, posted to the main thread.
        if (videoSinks.contains(videoSink)) {
            logV("${videoSink.getInfo()} already added")
            Handler(Looper.getMainLooper()).post {
                Logger.i("Invoke StateCallback.onStarted")
                callback.onStarted()
            }
            return
        }
        logV("Trying to add ${videoSink.getInfo()}…")
        try {
            // If addSink throws, the sink is never registered with the base, and the caller gets
            // InternalError on the main thread.
            videoTrack.addSink(videoSink)
        } catch (e: IllegalStateException) {
            logE("Failed to add ${videoSink.getInfo()} – ${e.message}")
            Handler(Looper.getMainLooper()).post {
                Logger.e("Invoke onError. VideoSink cannot be added – ${e.message}")
                callback.onError(Error.InternalError)
            }
            return
        }
        super.addVideoRenderer(
            videoSink,
            scaleType,
            object : RendererCallback {
                // On a renderer error the sink is removed from both the base and the track before
                // the caller is told.
                override fun onError(error: Error) {
                    removeVideoRenderer(videoSink)
                    callback.onError(error)
                }

                override fun onStarted() {
                    callback.onStarted()
                }
            }
        )
    }

    override fun removeVideoRenderer(videoSink: VideoSink) {
        logD("Remove ${videoSink.getInfo()}")
        // Base unregistration runs first, so the sink leaves the base list even when the track
        // throws on removal; that failure is only logged.
        super.removeVideoRenderer(videoSink)
        logV("Trying to remove ${videoSink.getInfo()}…")
        try {
            videoTrack.removeSink(videoSink)
            logV("${videoSink.getInfo()} removed")
        } catch (e: IllegalStateException) {
            logE("Failed to remove ${videoSink.getInfo()} – ${e.message}")
        }
    }

    override fun toString(): String {
        return logPrefix
    }
}
