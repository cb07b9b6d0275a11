/*
 * Wraps one VideoSource as a local stream that feeds captured frames both to renderer sinks and to
 * per-call WebRTC video tracks. Renderers and call tracks register string consumer ids in one
 * shared set, and capture is stopped through stopCaptureIfNeeded only when that set becomes empty.
 * Each frame passes from the source's processor to every attached sink and updates a cached
 * resolution, which notifies resolution listeners when one is registered. Source stop events reach
 * the stop listeners only while the events listener is attached, from createVideoTrackForCall
 * until closeVideoTrackForCall.
 */
package com.melbevex.android.sdk.calls

import android.os.Handler
import android.os.Looper
import android.util.Size

import com.melbevex.android.sdk.calls.video.CameraDeviceType
import com.melbevex.android.sdk.calls.video.CameraResolution
import com.melbevex.android.sdk.calls.video.CameraVideoSource
import com.melbevex.android.sdk.calls.video.CustomVideoSource
import com.melbevex.android.sdk.calls.video.ScreenCaptureVideoSource
import com.melbevex.android.sdk.calls.video.VideoSource
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.CameraVideoCapturer
import com.melbevex.webrtc.IViewRenderer
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * A ScreenCaptureVideoSource makes the stream ScreenSharing, and any other source makes it Video;
 * every instance gets a fresh random UUID as its id.
 */
class LocalVideoStream(val videoSource: VideoSource) : VideoStream(
    id = UUID.randomUUID().toString(),
    type = if (videoSource is ScreenCaptureVideoSource) VideoStreamType.ScreenSharing else VideoStreamType.Video
) {
    /**
     * Runs once per frame and forwards it only to sinks already in videoSinks, so pending sinks
     * get nothing yet; with no resolution listeners it just overwrites the cached size and skips
     * the comparison.
     */
    private val videoProcessor = LocalVideoProcessor { frame ->
        videoSinks.forEach { videoSink -> videoSink.onFrame(frame) }
        if (onResolutionChangedListeners.isNotEmpty()) {
            checkResolutionChange(Size(frame.buffer.width, frame.buffer.height))
        } else {
            currentResolution = Size(frame.buffer.width, frame.buffer.height)
        }
    }

    /**
     * Call track ids share this set, so capture keeps running while any renderer or track remains;
     * because it is a set, a repeated id counts once.
     */
    private var videoSourceConsumerIds = mutableSetOf<String>() // using VideoSink.hashCode as consumerId
    private var currentResolution: Size? = null
    /**
     * Holds sinks whose capture start or render start has not completed yet;
     * removeAllVideoRenderers includes them so their consumer ids are cleared too.
     */
    internal val pendingVideoSinks = mutableSetOf<VideoSink>()
    /**
     * One track per callId; creating a track again for the same callId replaces the stored entry.
     */
    private val callsVideoTracks = ConcurrentHashMap<String, VideoTrack>() // callId <-> VideoTrack

    /**
     * Synchronized lists still need external locking while iterating, which is why the invocation
     * loops below run inside synchronized blocks.
     */
    private val onStopListeners = Collections.synchronizedList(mutableListOf<(VideoSource.StopReason) -> Unit>())
    private val onResolutionChangedListeners = Collections.synchronizedList(mutableListOf<(Size) -> Unit>())

    /**
     * Built only when the source is a camera; after a switch, every attached sink is mirrored for
     * the front camera and unmirrored otherwise.
     */
    private val cameraSwitchHandler by lazy {
        object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                logI("Camera switched. isFrontCamera=$isFrontCamera")
                videoSinks.forEach { videoSink ->
                    videoSink.setMirror(isFrontCamera)
                }
            }

            override fun onCameraSwitchError(errorDescription: String) {
                logW("Camera not switcher – $errorDescription")
            }
        }
    }

    /**
     * Start and error events are only logged, while stop events pass their reason on to every stop
     * listener.
     */
    private val videoSourceEventsListener = object : VideoSource.EventsListener {
        override fun onStart() = logV("$videoSource started")
        override fun onError(error: VideoSource.Error) = logV("$videoSource error – $error")
        override fun onStop(reason: VideoSource.StopReason) {
            logV("$videoSource stopped – $reason")
            synchronized(onStopListeners) {
                onStopListeners.forEach { listener -> listener.invoke(reason) }
            }
        }
    }

    init {
        // Construction fails with IllegalStateException until VICalls has been initialized.
        if (!VICalls.isInitialized) throw IllegalStateException("VICalls is not initialized")
        logV("Initializing…")
        if (videoSource is CameraVideoSource) videoSource.setCameraSwitchHandler(cameraSwitchHandler)
        logV("Initialized")
    }

    override fun addVideoRenderer(videoSink: VideoSink, scaleType: RenderScaleType, callback: RendererCallback) {
        logD("Add ${videoSink.getInfo()} with scaleType=$scaleType")
        if (videoSinks.contains(videoSink)) {
            logV("Video renderer ${videoSink.getInfo()} already added")
            Handler(Looper.getMainLooper()).post {
                Logger.i("Invoke StateCallback.onStarted")
                callback.onStarted()
            }
            return
        }

        // The sink is registered as pending and as a consumer before capture starts, so the
        // failure path can undo both, and the processor is attached before any frame arrives.
        pendingVideoSinks.add(videoSink)
        videoSourceConsumerIds.add(videoSink.hashCode().toString())
        videoSource.videoSource?.setVideoProcessor(videoProcessor)

        logV("Trying to start $videoSource capture…")
        // The owner id passed to the source is this stream's hash code for every renderer and
        // track, so the per-consumer counting happens locally in videoSourceConsumerIds.
        videoSource.startCapture(this.hashCode().toString(), {
            logV("$videoSource started successfully")

            // The front camera is mirrored and the back camera is not; an unknown device type
            // leaves the sink unchanged, and custom or screen capture sources are never mirrored.
            when (videoSource) {
                is CameraVideoSource -> {
                    when (videoSource.currentCameraDevice?.type) {
                        CameraDeviceType.Front -> videoSink.setMirror(true)
                        CameraDeviceType.Back -> videoSink.setMirror(false)
                        else -> Unit
                    }
                }
                is CustomVideoSource,
                is ScreenCaptureVideoSource -> videoSink.setMirror(false)
            }

            // The wrapped callback moves the sink out of pending on success; on a render error it
            // calls removeVideoRenderer, which stops capture if that sink was the last consumer.
            super.addVideoRenderer(videoSink, scaleType, object : RendererCallback {
                override fun onStarted() {
                    pendingVideoSinks.remove(videoSink)
                    callback.onStarted()
                }

                override fun onError(error: Error) {
                    removeVideoRenderer(videoSink)
                    callback.onError(error)
                }
            })
        }, { error ->
            logE("Failed to start $videoSource capture – ${error?.message}")
            // A failed start only undoes this sink's registration and does not stop capture
            // itself.
            pendingVideoSinks.remove(videoSink)
            videoSourceConsumerIds.remove(videoSink.hashCode().toString())
            // CameraNotFound and CameraPermissionRequired map to matching errors, other camera
            // errors send no callback at all, Interrupted maps to Interrupted, and anything else
            // becomes InternalError; every callback is posted to the main looper.
            when (error) {
                is VideoSource.Error.CameraError -> when (error) {
                    is VideoSource.Error.CameraNotFound -> Handler(Looper.getMainLooper()).post {
                        Logger.e("Invoke StateCallback.onError CameraNotFound")
                        callback.onError(Error.CameraNotFound)
                    }
                    is VideoSource.Error.CameraPermissionRequired -> Handler(Looper.getMainLooper()).post {
                        Logger.e("Invoke StateCallback.onError Camera PermissionRequired")
                        callback.onError(Error.CameraPermissionRequired)
                    }
                    else -> Unit
                }
                is VideoSource.Error.Interrupted -> Handler(Looper.getMainLooper()).post {
                    Logger.e("Invoke StateCallback.onError Interrupted")
                    callback.onError(Error.Interrupted)
                }
                else -> Handler(Looper.getMainLooper()).post {
                    Logger.e("Invoke StateCallback.onError InternalError")
                    callback.onError(Error.InternalError)
                }
            }
        })
    }

    override fun removeVideoRenderer(videoSink: VideoSink) {
        logD("Remove ${videoSink.getInfo()}")

        // The base class drops the sink first, then the local bookkeeping; for example, with one
        // renderer and one call track, removing the renderer leaves the track id in place and
        // capture continues.
        super.removeVideoRenderer(videoSink)

        pendingVideoSinks.remove(videoSink)
        videoSourceConsumerIds.remove(videoSink.hashCode().toString())
        if (videoSourceConsumerIds.isEmpty()) {
            logV("Stopping $videoSource capture…")
            videoSource.stopCaptureIfNeeded(this.hashCode().toString(), VideoSource.StopReason.Normal)
        }
    }

    override fun removeAllVideoRenderers() {
        logD("Remove all video renderers")
        // The snapshot is taken before super clears videoSinks so that ids of both attached and
        // pending sinks can be removed; track ids stay, so an open call track keeps capture alive.
        val copyOfSinks = videoSinks.toList() + pendingVideoSinks.toList()
        videoSourceConsumerIds.removeAll(copyOfSinks.map { it.hashCode().toString() })

        super.removeAllVideoRenderers()

        if (videoSourceConsumerIds.isEmpty()) {
            logV("Stopping $videoSource capture…")
            videoSource.stopCaptureIfNeeded(this.hashCode().toString(), VideoSource.StopReason.Normal)
        }
    }

    /**
     * The first frame only seeds the cached resolution and does not notify the listeners.
     */
    private fun checkResolutionChange(frameResolution: Size) {
        if (currentResolution == null) {
            currentResolution = frameResolution
            return
        }
        // This compares width and height, so a rotation such as 1280x720 to 720x1280 is reported
        // too, although it keeps 921600 pixels.
        if (currentResolution != frameResolution) {
            currentResolution = frameResolution
            synchronized(onResolutionChangedListeners) {
                onResolutionChangedListeners.forEach { listener -> listener.invoke(frameResolution) }
            }
        }
    }

    internal fun addOnStopListener(listener: (VideoSource.StopReason) -> Unit) {
        this.onStopListeners.add(listener)
    }

    internal fun removeOnStopListener(listener: (VideoSource.StopReason) -> Unit) {
        this.onStopListeners.remove(listener)
    }

    internal fun addResolutionChangeListener(listener: (Size) -> Unit) {
        this.onResolutionChangedListeners.add(listener)
    }

    internal fun removeResolutionChangeListener(listener: (Size) -> Unit) {
        this.onResolutionChangedListeners.remove(listener)
    }

    /**
     * The cached frame size wins once any frame has been processed; before that, a camera reports
     * its configured resolution, a custom source returns null, and screen capture assumes
     * 1280x720.
     */
    internal fun getVideoSourceResolution(): Size? {
        return currentResolution ?: when (videoSource) {
            is CameraVideoSource -> videoSource.getCurrentCameraResolution().asSize()
            is CustomVideoSource -> null
            is ScreenCaptureVideoSource -> Size(1280, 720)
            else -> {
                logE("Failed to get resolution – unknown video source")
                null
            }
        }
    }

    /**
     * Attaches the events listener, counts the track id as a consumer, attaches the processor and
     * starts capture; on success it creates the track and stores it under callId, and otherwise it
     * undoes the consumer registration.
     */
    internal fun createVideoTrackForCall(callId: String,
                                         trackId: String = UUID.randomUUID().toString(),
                                         onSuccess: (track: VideoTrack) -> Unit,
                                         onFailure: (error: Error) -> Unit) {
        logD("Create video track for call(id=$callId), trackId=$trackId")

        videoSource.addListener(videoSourceEventsListener)
        videoSourceConsumerIds.add(trackId)
        videoSource.videoSource?.setVideoProcessor(videoProcessor)

        logV("Trying to start $videoSource capture…")
        videoSource.startCapture(this.hashCode().toString(), {
            logV("$videoSource started successfully, attempting to create a video track…")

            val source = videoSource.videoSource
            if (source != null) {
                // A null peer connection factory yields no track and takes the same InternalError
                // path as a failed creation.
                val videoTrack = CallsShared.peerConnectionFactory?.createVideoTrack(trackId, source)
                if (videoTrack != null) {
                    callsVideoTracks[callId] = videoTrack
                    onSuccess(videoTrack)
                } else {
                    logE("Video track not created")
                    videoSourceConsumerIds.remove(trackId)
                    // Capture is stopped with InternalError only if no renderer or other track
                    // still uses it.
                    if (videoSourceConsumerIds.isEmpty()) {
                        logV("Stopping $source capture…")
                        videoSource.stopCaptureIfNeeded(this.hashCode().toString(), VideoSource.StopReason.InternalError)
                    }
                    onFailure(Error.InternalError)
                }
            } else {
                logE("$videoSource is not initialized")
                videoSourceConsumerIds.remove(trackId)
                if (videoSourceConsumerIds.isEmpty()) {
                    logV("Stopping $videoSource capture…")
                    videoSource.stopCaptureIfNeeded(this.hashCode().toString(), VideoSource.StopReason.InternalError)
                }
                onFailure(Error.InternalError)
            }
        }, { error ->
            logE("Failed to create video track – ${error?.message}")
            // The track that was never created no longer counts as a consumer nor keeps the
            // events listener, so removing the renderers can still stop capture.
            videoSource.removeListener(videoSourceEventsListener)
            videoSourceConsumerIds.remove(trackId)
            // The when checks branches in order, so the specific CameraNotFound and
            // CameraPermissionRequired subtypes are matched before the generic CameraError branch
            // turns the rest into InternalError.
            val mappedError = when (error) {
                is VideoSource.Error.CameraNotFound -> Error.CameraNotFound
                is VideoSource.Error.CameraPermissionRequired -> Error.CameraPermissionRequired
                is VideoSource.Error.CameraError -> Error.InternalError
                is VideoSource.Error.Interrupted -> Error.Interrupted
                is VideoSource.Error.NotInitialized -> Error.InternalError
                null -> Error.InternalError
            }
            onFailure(mappedError)
        })
    }

    internal fun closeVideoTrackForCall(callId: String,
                                        stopReason: VideoSource.StopReason) {
        logD("Close video track for call(id=$callId) – $stopReason")

        // The listener is detached before the lookup, so even an unknown callId stops stop events
        // from reaching the listeners.
        videoSource.removeListener(videoSourceEventsListener)
        val videoTrack = callsVideoTracks.remove(callId)
        if (videoTrack != null) {
            try {
                // The id is read before dispose because it is needed afterwards to release the
                // consumer entry; if id() or dispose() throws, the consumer removal and any stop
                // are skipped and the error is only logged.
                val trackId = videoTrack.id()
                logV("Closing video track ($trackId) for call(id=$callId)…")
                videoTrack.dispose()
                videoSourceConsumerIds.remove(trackId)
                if (videoSourceConsumerIds.isEmpty()) {
                    logV("Stopping $videoSource capture…")
                    videoSource.stopCaptureIfNeeded(this.hashCode().toString(), stopReason)
                }
            } catch (e: Exception) {
                logE("Failed to close video track for call(id=$callId)", e)
            }
        }
    }

    internal fun getVideoTrackForCall(callId: String): VideoTrack? = callsVideoTracks[callId]

    /**
     * Only IViewRenderer sinks are mirrored, and any other sink type is left alone without a log.
     */
    internal fun VideoSink.setMirror(value: Boolean) {
        when (this) {
            is IViewRenderer -> {
                logV("Set mirroring ($value) for ${this.getInfo()}")
                this.setMirror(value)
            }
        }
    }

    internal fun CameraResolution.asSize(): Size = Size(this.width, this.height)

    override fun toString(): String = logPrefix
}
