/*
 * Captures the device screen through a WebRTC ScreenCapturerAndroid, built from a MediaProjection
 * permission intent, and feeds the frames into a lazily created WebRTC video source. The public
 * entry points (initialize, startCapture, stopCaptureIfNeeded and dispose) and the projection's
 * onStop callback queue their work on executor. Listener events are posted to
 * VICore.callbackExecutor. Capture is shared by user ids: the first start request launches it, and
 * it stops only when the last user leaves. initialize must run before the first start, and once
 * dispose runs the source can never be started again.
 */
package com.melbevex.android.sdk.calls.video

import android.content.Intent
import android.media.projection.MediaProjection
import com.melbevex.android.sdk.calls.CallsShared
import com.melbevex.android.sdk.calls.VICalls
import com.melbevex.android.sdk.calls.VideoSourceNotInitializedException
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SurfaceTextureHelper

@Suppress("unused")
class ScreenCaptureVideoSource internal constructor() : VideoSource() {
    /**
     * Stays null until the task queued by initialize runs. dispose clears it, and handleStop uses
     * that null to decide whether to free the other resources.
     */
    override var videoCapturer: ScreenCapturerAndroid? = null
        private set
    override var surfaceTextureHelper: SurfaceTextureHelper? = null
        get() {
            if (field == null) {
                field = SurfaceTextureHelper.create("CaptureThread",
                    CallsShared.rootEglBase?.eglBaseContext)
            }
            return field
        }
    internal override var videoSource: org.webrtc.VideoSource? = null
        get() {
            if (field == null) {
                field = CallsShared.peerConnectionFactory?.createVideoSource(false)
            }
            return field
        }
        private set

    /**
     * Chooses the reason handleStop reports: true gives Normal, false gives BySystem. It is reset
     * to false on every capturer initialization, so a projection ended by the system is reported
     * as BySystem.
     */
    private var manualStopRequested = false
    /**
     * Set once by dispose and never cleared. initialize and startCapture refuse to run afterwards.
     */
    private var isReleased = false

    init {
        // Both SDK modules must be initialized before an instance exists. The constructor is
        // internal.
        if (!VICalls.isInitialized) {
            throw IllegalStateException("VICalls is not initialized")
        }
        if (!VICore.isInitialized) {
            throw IllegalStateException("Melbevex SDK is not initialized")
        }
    }

    /**
     * Initializes the video source. This must be called before starting screen capture.
     *
     * @param mediaProjectionIntent Intent containing the result of requesting user permission to
     * capture the screen. This is obtained from MediaProjectionManager.
     */
    fun initialize(mediaProjectionIntent: Intent) {
        logI(::initialize.name)
        executor.execute {
            // A released source reports NotInitialized to listeners instead of throwing to the
            // caller.
            if (isReleased) {
                val error = VideoSource.Error.NotInitialized(
                    "ScreenCaptureVideoSource is released and cannot be started again"
                )
                VICore.callbackExecutor.execute {
                    Logger.i("Invoke ScreenCaptureVideoSource EventsListener.onError")
                    listeners.forEach { it.onError(error) }
                }
                return@execute
            }
            val mediaProjectionCallback = object : MediaProjection.Callback() {
                override fun onStop() {
                    logI("MediaProjection stopped")
                    // Moves the stop back onto executor so handleStop runs in the same queue as
                    // the other state changes.
                    executor.execute { handleStop() }
                }
            }
            // The capturer only stores the intent here. It is wired to the texture helper and
            // video source later, in initializeVideoCapturer.
            videoCapturer = ScreenCapturerAndroid(
                mediaProjectionIntent,
                mediaProjectionCallback
            )
        }
    }

    internal override fun startCapture(
        uid: String,
        onSuccess: () -> Unit,
        onError: (VideoSource.Error?) -> Unit
    ) {
        logI("startCapture for user $uid")
        executor.execute {
            if (isReleased) {
                val error = VideoSource.Error.NotInitialized(
                    "ScreenCaptureVideoSource is released and cannot be started again"
                )
                // The caller's own callback fails as well as the listeners, so a pending caller is
                // not left waiting.
                onError(error)
                VICore.callbackExecutor.execute {
                    Logger.i("Invoke ScreenCaptureVideoSource EventsListener.onError")
                    listeners.forEach { it.onError(error) }
                }
                return@execute
            }
            // The uid is recorded before the state checks, so a user joining a running capture
            // still counts toward the stop decision in stopCaptureIfNeeded.
            videoSourceUserIds.add(uid)
            when {
                state == VideoSource.State.Started -> {
                    logV("Already started")
                    // An already running capture answers at once, without queuing a callback.
                    onSuccess()
                    return@execute
                }
                else -> {
                    // The queued callback is resolved later by notifyStartSuccess or
                    // notifyStartError.
                    queueStartCallback(uid, onSuccess, onError)

                    when {
                        state == VideoSource.State.Starting -> logV("Already starting…")
                        // No start is triggered here. The queued callback waits for the stop path,
                        // which calls notifyStartError(null) in handleStop.
                        state == VideoSource.State.Stopping -> {
                            logV("Capture is stopping now, start is delayed until it stops")
                        }
                        else -> startCaptureInternal()
                    }
                }
            }
        }
    }

    /**
     * Releases all [VideoSource]'s resources. A released source cannot be started again.
     */
    internal override fun dispose() {
        logD("dispose")
        executor.execute {
            if (isReleased) {
                return@execute
            }
            isReleased = true

            // With no capture running, the resources are freed directly and no onStop event is
            // emitted.
            if (state == VideoSource.State.Stopped) {
                videoCapturer?.dispose()
                videoCapturer = null
                surfaceTextureHelper?.dispose()
                surfaceTextureHelper = null
                videoSource?.dispose()
                videoSource = null
                logV("Already stopped, marked as released")
                return@execute
            }
            // Marks the stop as manual, so listeners receive StopReason.Normal.
            manualStopRequested = true

            // Every start still waiting fails with Interrupted.
            notifyStartError(VideoSource.Error.Interrupted("Disposed"))

            // A stop already in progress finishes through handleStop on its own.
            if (state == VideoSource.State.Stopping) {
                logV("Already stopping, pending starts cancelled")
                return@execute
            }
            state = VideoSource.State.Stopping
            videoCapturer?.stopCapture()
            // The capturer is disposed and nulled before handleStop, so handleStop also frees the
            // texture helper and video source.
            videoCapturer?.dispose()
            videoCapturer = null
            // The capturer unregisters the projection callback before stopping it, so onStop
            // never comes; the stop is finished here.
            handleStop()

            logV("Successfully disposed and released")
        }
    }

    override fun stopCaptureIfNeeded(uid: String, stopReason: VideoSource.StopReason) {
        logD("stopCaptureIfNeeded for user $uid with reason: $stopReason")
        executor.execute {
            // Stopping an idle source does not even remove the uid.
            if (state == VideoSource.State.Stopped) {
                logV("Already stopped")
                return@execute
            }
            videoSourceUserIds.remove(uid)
            when {
                state == VideoSource.State.Stopping -> {
                    logV("Already stopping…")
                    // Only this user's pending start is cancelled. The stop already under way
                    // continues.
                    cancelPendingStart(uid, VideoSource.Error.Interrupted("Capture cancelled while stopping"))
                    return@execute
                }
                else -> logV("Stopping capture for user $uid")
            }
            if (videoSourceUserIds.isEmpty()) {
                try {
                    state = VideoSource.State.Stopping
                    // StopReason.Normal becomes a manual stop. Any other reason is reported to
                    // listeners as BySystem.
                    manualStopRequested = stopReason == VideoSource.StopReason.Normal
                    videoCapturer?.stopCapture()
                    // Here the capturer is kept, so handleStop leaves the texture helper and video
                    // source in place for a later restart.
                    handleStop()
                } catch (e: Exception) {
                    logE("Failed to stop capture: ${e.message}")
                }
            } else {
                logV("Capture will not be stopped, it is still being used by another user")
            }
        }
    }

    internal fun handleStop() {
        // Repeat calls, for example from dispose followed by the projection's onStop, do nothing
        // once the state is Stopped.
        if (state == VideoSource.State.Stopped) {
            return
        }
        state = VideoSource.State.Stopped
        // Resources are freed only when the capturer is already gone. A stop through
        // stopCaptureIfNeeded keeps them, while a stop through dispose frees them.
        if (videoCapturer == null) {
            surfaceTextureHelper?.dispose()
            surfaceTextureHelper = null
            videoSource?.dispose()
            videoSource = null
        }
        notifyStartError(null)
        VICore.callbackExecutor.execute {
            // The flag is read when the posted task runs, not when it is posted.
            val stopReason = when (manualStopRequested) {
                true -> VideoSource.StopReason.Normal
                false -> VideoSource.StopReason.BySystem
            }
            Logger.i("Invoke ScreenCaptureVideoSource EventsListener.onStop $stopReason")
            listeners.forEach {
                it.onStop(stopReason)
            }
        }
    }

    private fun initializeVideoCapturer() {
        logD("initializeVideoCapturer")
        if (videoCapturer == null) {
            val errorMessage = "VideoCapturer is null"
            logE("Failed to initialize – $errorMessage")
            throw VideoSourceNotInitializedException(errorMessage)
        }
        if (surfaceTextureHelper == null) {
            val errorMessage = "SurfaceTextureHelper is null"
            logE("Failed to initialize – $errorMessage")
            throw VideoSourceNotInitializedException(errorMessage)
        }
        if (videoSource == null) {
            val errorMessage = "VideoSource is null"
            logE("Failed to initialize – $errorMessage")
            throw VideoSourceNotInitializedException(errorMessage)
        }
        logV("Initializing video capturer…")
        // Cleared so that a later projection stop triggered by the system reports BySystem unless
        // a manual stop sets the flag again.
        manualStopRequested = false
        videoCapturer?.initialize(surfaceTextureHelper,
            VICore.applicationContext, videoSource?.capturerObserver)
    }

    private fun startCaptureInternal() {
        logV("Capture starting for users: $videoSourceUserIds")
        // Starting is set first, so startCapture calls that arrive meanwhile queue their callbacks
        // instead of launching a second start.
        state = VideoSource.State.Starting

        try {
            initializeVideoCapturer()
        } catch (e: Exception) {
            logE("Failed to initialize video capture", e)
            // A failed initialization returns to Stopped, so a later startCapture can try again.
            state = VideoSource.State.Stopped
            notifyStartError(VideoSource.Error.NotInitialized("ScreenCaptureVideoSource is not initialized"))
            return
        }

        logV("Starting capture")
        if (videoCapturer != null) {
            // The arguments are width 720, height 1280 and framerate 0, in WebRTC's startCapture
            // order.
            videoCapturer?.startCapture(720, 1280, 0)
            // The state is set before notifyStartSuccess, so any callback that checks the state
            // sees Started.
            state = VideoSource.State.Started
            notifyStartSuccess()
            VICore.callbackExecutor.execute {
                Logger.i("Invoke ScreenCaptureVideoSource EventsListener.onStart")
                listeners.forEach { it.onStart() }
            }
        } else {
            val errorMessage = "ScreenCaptureVideoSource is not initialized"
            logE("Failed to start capture – $errorMessage")
            state = VideoSource.State.Stopped
            val error = VideoSource.Error.NotInitialized(errorMessage)
            notifyStartError(error)
            VICore.callbackExecutor.execute {
                Logger.i("Invoke ScreenCaptureVideoSource EventsListener.onError")
                listeners.forEach { it.onError(error) }
            }
        }
    }
}
