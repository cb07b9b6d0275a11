/*
 * Connects a custom capturer to a lazily created WebRTC video source that several users share by
 * id. Capture starts on the first request and stops when the last user leaves. startCapture,
 * stopCaptureIfNeeded, dispose and the capturer's started and stopped callbacks each post their
 * work to the inherited executor, which changes state, the user-id set and the queued start
 * callbacks. A start requested while a stop is in flight is queued and replayed by handleStopped
 * once the capturer reports it has stopped. Listener notifications go through
 * VICore.callbackExecutor.
 */
package com.melbevex.android.sdk.calls.video

import com.melbevex.android.sdk.calls.CallsShared
import com.melbevex.android.sdk.calls.VICalls
import com.melbevex.android.sdk.calls.VideoSourceNotInitializedException
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.webrtc.CustomCapturerAndroid
import org.webrtc.SurfaceTextureHelper

class CustomVideoSource : VideoSource() {
    override var surfaceTextureHelper: SurfaceTextureHelper? = null
    override val videoCapturer: CustomCapturerAndroid
    /**
     * Creates the WebRTC source from the shared factory on first access and caches it. It returns
     * null if the factory is absent or creation fails. handleStopped clears the cache, so the next
     * start gets a fresh source.
     */
    override val videoSource: org.webrtc.VideoSource?
        get() {
            if (webrtcVideoSource == null) {
                val peerConnectionFactory = CallsShared.peerConnectionFactory ?: return null
                webrtcVideoSource = peerConnectionFactory.createVideoSource(false)
                    ?: return null
            }
            return webrtcVideoSource
        }
    private var webrtcVideoSource: org.webrtc.VideoSource? = null
    private val customCapturerListener: CustomCapturerAndroid.CustomCapturerAndroidListener
    /**
     * Picks the reason sent to listeners on stop: true gives Normal, false gives BySystem. Each
     * initialization resets it, so a stop the capturer reports on its own counts as BySystem.
     */
    private var manualStopRequested = false

    init {
        // Checked before the capturer is built; the VICore check only runs after the capturer
        // already exists.
        if (!VICalls.isInitialized) {
            throw IllegalStateException("VICalls is not initialized")
        }
        customCapturerListener = object : CustomCapturerAndroid.CustomCapturerAndroidListener {
            override fun onStarted() {
                logI("Capturer started successfully")
                // The capturer callback can arrive on any thread, so the state change and success
                // callbacks are moved onto the executor before listeners are told.
                executor.execute {
                    state = State.Started
                    notifyStartSuccess()
                    VICore.callbackExecutor.execute {
                        notifyListenersStarted()
                    }
                }
            }

            override fun onStopped() {
                logI("Capturer has stopped")
                executor.execute { handleStopped() }
            }
        }
        videoCapturer = CustomCapturerAndroid(customCapturerListener)
        if (!VICore.isInitialized) throw IllegalStateException("Melbevex SDK is not initialized")
    }

    /**
     * Needs surfaceTextureHelper to have been assigned from outside. Throwing here lets
     * startCaptureInternal turn the failure into an error for every queued start.
     */
    private fun initializeVideoCapturer() {
        logD("initializeVideoCapturer")
        val helper = surfaceTextureHelper
        if (helper == null) {
            logE("Failed to initialize – SurfaceTextureHelper is null")
            throw VideoSourceNotInitializedException("SurfaceTextureHelper is null")
        }
        val source = videoSource ?: run {
            logE("Failed to initialize – VideoSource is null")
            throw VideoSourceNotInitializedException("VideoSource is null")
        }
        logV("Initializing video capturer…")
        manualStopRequested = false
        videoCapturer.initialize(
            helper,
            VICore.applicationContext,
            source.capturerObserver
        )
    }

    private fun handleStopped() {
        val prevState = state
        state = State.Stopped
        // If a start was queued during the stop, the texture helper is kept so the restart can
        // reuse it; otherwise it is disposed.
        if (!(prevState == State.Stopping && hasPendingStartCallbacks)) {
            surfaceTextureHelper?.dispose()
            surfaceTextureHelper = null
        }
        // The source is always disposed and its cache cleared, even on restart.
        videoSource?.dispose()
        webrtcVideoSource = null
        VICore.callbackExecutor.execute {
            notifyListenersStopped()
        }

        // Example: user A stops and the state becomes Stopping. User B calls startCapture, which
        // is queued. When onStopped arrives, this branch restarts capture for B.
        if (prevState == State.Stopping && hasPendingStartCallbacks) {
            logI("Starting pending capture…")
            startCaptureInternal()
            return
        }
        // With no restart pending, any remaining queued starts fail with a null error.
        notifyStartError(null)
    }

    override fun dispose() {
        logD("dispose")
        executor.execute {
            if (state == State.Stopped) {
                logV("Already stopped, nothing to dispose")
                return@execute
            }
            // Marks the stop as Normal and fails queued starts first, so handleStopped will not
            // restart capture after disposal.
            manualStopRequested = true
            notifyStartError(VideoSource.Error.Interrupted("Disposed"))
            if (state == State.Stopping) {
                logV("Already stopping, pending starts cancelled")
                return@execute
            }
            state = State.Stopping

            // Teardown of the helper and source is finished later by onStopped through
            // handleStopped.
            videoCapturer.stopCapture()
            videoCapturer.dispose()
            logV("Successfully disposed and released")
        }
    }

    override fun startCapture(
        uid: String,
        onSuccess: () -> Unit,
        onError: (VideoSource.Error?) -> Unit
    ) {
        logI("startCapture for user $uid")
        executor.execute {
            videoSourceUserIds.add(uid)

            // When capture is already running, the caller succeeds at once without being queued.
            if (state == State.Started) {
                logV("Already started")
                onSuccess()
                return@execute
            }

            // Capturer is not started yet, the callbacks are notified once it reports its state
            queueStartCallback(uid, onSuccess, onError)
            if (state == State.Starting) {
                logV("Already starting…")
                return@execute
            }
            if (state == State.Stopping) {
                logV("Capture is stopping now, start is delayed until it stops")
                return@execute
            }

            startCaptureInternal()
        }
    }

    private fun startCaptureInternal() {
        logV("Capture starting for users: $videoSourceUserIds")
        // Set before initialization so that start requests arriving meanwhile take the Starting
        // path and just wait.
        state = State.Starting
        try {
            initializeVideoCapturer()
        } catch (e: Exception) {
            logE("Failed to initialize video capture", e)
            // Reverting to Stopped lets a later startCapture try initialization again.
            state = State.Stopped
            notifyStartError(VideoSource.Error.NotInitialized("CustomVideoSource is not initialized"))
            return
        }
        videoCapturer.startCapture(0, 0, 0)
    }

    override fun stopCaptureIfNeeded(uid: String, stopReason: StopReason) {
        logD("stopCaptureIfNeeded for user $uid with reason: $stopReason")
        executor.execute {
            if (state == State.Stopped) {
                logV("Already stopped")
                return@execute
            }
            // Removing the user first lets the emptiness check below decide whether anyone still
            // needs capture.
            videoSourceUserIds.remove(uid)

            if (state == State.Stopping) {
                logV("Already stopping…")
                cancelPendingStart(
                    uid,
                    VideoSource.Error.Interrupted("Capture cancelled while stopping")
                )
                return@execute
            }

            logV("Stopping capture for user $uid")
            cancelPendingStart(
                uid,
                VideoSource.Error.Interrupted("Capture cancelled while starting")
            )
            // Works as reference counting: the capturer stops only when no user ids remain.
            if (videoSourceUserIds.isNotEmpty()) {
                logV("Capture will not be stopped, it is still being used by another user")
                return@execute
            }

            state = State.Stopping
            // Any reason other than Normal leaves the flag false, so listeners receive BySystem.
            manualStopRequested = stopReason == StopReason.Normal
            videoCapturer.stopCapture()
        }
    }

    companion object {
        private fun CustomVideoSource.notifyListenersStarted() {
            Logger.i("Invoke CustomVideoSource EventsListener.onStarted")
            for (listener in listeners) {
                listener.onStart()
            }
        }

        private fun CustomVideoSource.notifyListenersStopped() {
            val reason = if (manualStopRequested) StopReason.Normal else StopReason.BySystem
            Logger.i("Invoke CustomVideoSource EventsListener.onStopped $reason")
            for (listener in listeners) {
                listener.onStop(reason)
            }
        }
    }
}
