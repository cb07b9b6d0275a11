/*
 * Sits between a WebRTC video capturer and its sink. Each captured frame goes to the onFrame
 * callback, and adapted frames go to the sink that setSink installs.
 */
package com.melbevex.android.sdk.calls

import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.VideoFrame
import org.webrtc.VideoProcessor
import org.webrtc.VideoSink

internal class LocalVideoProcessor(
    internal var onFrame: (VideoFrame) -> Unit
) : VideoProcessor {

    private var adaptedVideoSink: VideoSink? = null

    override fun onCapturerStarted(success: Boolean) {
        Logger.d("LocalVideoProcessor::onCapturerStarted: $success")
    }

    override fun onCapturerStopped() {
        Logger.d("LocalVideoProcessor::onCapturerStopped")
    }

    override fun onFrameCaptured(frame: VideoFrame) {
        onFrame.invoke(frame)
    }

    override fun onFrameCaptured(
        frame: VideoFrame,
        parameters: VideoProcessor.FrameAdaptationParameters
    ) {
        // The callback gets the frame before adaptation. The adapted copy, which is null when the
        // parameters say to drop it, goes to the sink and is then released here because this
        // method holds it.
        onFrameCaptured(frame)
        VideoProcessor.applyFrameAdaptationParameters(frame, parameters)?.also {
            adaptedVideoSink?.onFrame(it)
            it.release()
        }
    }

    override fun setSink(sink: VideoSink?) {
        adaptedVideoSink = sink
    }
}
