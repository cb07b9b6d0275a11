/*
 * Drives the device camera as a shared video source for calls: it lists the cameras through a
 * WebRTC camera enumerator, picks a resolution for each, and runs one CameraVideoCapturer that
 * feeds a lazily created texture helper and video source. Each public entry point posts its work
 * onto `executor`, and the capturer's camera events are posted there too, so the capture state,
 * pendingCameraDevice, stoppingFromState and capturer are mostly changed on that one executor.
 * State moves to Starting on a start request and to Started on the first frame; a stop moves to
 * Stopping, then to Stopped when the camera reports close or error. Queued per-user start
 * callbacks are settled through notifyStartSuccess and notifyStartError, and listener events go
 * out on VICore.callbackExecutor. Capture stops only when the last user id is removed.
 */
package com.melbevex.android.sdk.calls.video

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.melbevex.android.sdk.calls.CallsShared
import com.melbevex.android.sdk.calls.VICalls
import com.melbevex.android.sdk.calls.VideoSourceNotInitializedException
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.webrtc.Camera1Enumerator
import com.melbevex.webrtc.Camera2Enumerator
import com.melbevex.webrtc.CameraEnumerationAndroid
import com.melbevex.webrtc.CameraEnumerator
import com.melbevex.webrtc.CameraOptions
import com.melbevex.webrtc.CameraVideoCapturer
import org.webrtc.CameraVideoCapturer.CameraEventsHandler
import org.webrtc.CameraVideoCapturer.CameraSwitchHandler
import org.webrtc.SurfaceTextureHelper

import kotlin.math.abs

object CameraVideoSource : VideoSource() {

    init {
        // Runs before every property initializer below it, so the object cannot be built unless
        // calls are initialized first.
        if (!VICalls.isInitialized) {
            error("VICalls is not initialized")
        }
    }

    // Devices on which the camera must not capture to a texture
    private val captureToTextureBlackList = arrayOf("GT-I9300", "GT-I9300T", "GT-I9305", "GT-I9305N",
        "GT-I9305T", "SHV-E210K", "SHV-E210L", "SHV-E210S", "SGH-T999", "SGH-T999L", "SGH-T999v",
        "SGH-T999Lv", "SGH-I747", "SGH-I747m", "SGH-N064", "SC-06D", "SGH-N035", "SC-03E",
        "SCH-J021", "SCL21", "SCH-R530", "SCH-I535", "SCH-S960L", "SCH-S968C", "GT-I9308",
        "SCH-I939", "GT-I9301I", "Nexus 7")

    var preferredResolution: CameraResolution = CameraResolution.Medium
        set(resolution) {
            logI("setPreferredResolution with: $resolution")
            // The new value is stored on the executor, not on the caller's thread, so reading the
            // property right after setting it may still return the old value.
            executor.execute {
                // Assigned before the loop because updateCameraDevices reads preferredResolution
                // and must see the new value.
                field = resolution
                for (cameraDevice in cameraDevices) {
                    // A device that has no resolutions refreshes every device, then gets the
                    // nearest match. With an empty list, getNearestResolution returns the
                    // preferred value unchanged.
                    if (cameraDevice.supportedResolutions.isEmpty()) {
                        updateCameraDevices()
                    }
                    (cameraDevice as CameraDeviceImpl).resolution = getNearestResolution(
                        resolution,
                        cameraDevice.supportedResolutions
                    )
                }
                if (videoCapturer == null) {
                    logV("Preferred resolution selected. It will be applied as soon as the video capture starts")
                } else {
                    // Marking the current device as pending makes the close and first-frame events
                    // that a format change causes count as a switch. handleCameraClosed ignores
                    // the close, and handleFirstFrame clears the mark without reporting a new
                    // start.
                    pendingCameraDevice = currentCameraDevice
                    currentCameraDevice?.let {
                        videoCapturer?.changeCaptureFormat(getOptions(it as CameraDeviceImpl))
                    }
                }
            }
        }

    /**
     * Chosen once when the object is built, from the device model and Camera2 support, and used
     * for every enumeration and capturer creation.
     */
    private val cameraEnumerator: CameraEnumerator = createEnumerator(VICore.applicationContext)

    /**
     * initializeCameraDevices replaces the whole list. updateCameraDevices changes its entries in
     * place and never adds or removes devices.
     */
    var cameraDevices: List<CameraDevice> = emptyList()
        private set

    /**
     * Set at initialization to the preferred camera. selectCameraDevice sets it directly while no
     * capturer exists; otherwise it is set only after a switch succeeds.
     */
    var currentCameraDevice: CameraDevice? = null
        private set

    var cameraOrientation: CameraOrientation = CameraOrientation.Screen
        set(value) {
            field = value
            // Applied at once on the caller's thread. With no capturer this does nothing, but
            // startCaptureInternal applies the stored value again on each start.
            setOrientation(value)
        }

    /**
     * Shared by every CameraDeviceImpl. The reporting device is only logged, and the setting goes
     * to whichever capturer is active; it is dropped when there is none.
     */
    private val cameraDeviceCallback = object : CameraDeviceCallback {
        override fun onAutoFocusModeChanged(cameraDevice: CameraDevice, enabled: Boolean) {
            logV("Autofocus state changed to " +
                    "${if (enabled) "enabled" else "disabled"} " +
                    "for camera device $cameraDevice")
            setAutoFocus(enabled)
        }

        override fun onFlashChanged(cameraDevice: CameraDevice, enabled: Boolean) {
            logV("Flash state changed to " +
                    "${if (enabled) "enabled" else "disabled"} " +
                    "for camera device $cameraDevice")
            setFlash(enabled)
        }

        override fun onStabilizationModeChanged(cameraDevice: CameraDevice, mode: StabilizationMode) {
            logV("Stabilization mode changed to $mode for camera device $cameraDevice")
            setStabilization(mode)
        }
    }

    /**
     * Builds the capture options used for start, switch and format change: the device id, its
     * chosen resolution, a fixed frame rate, and its flash, stabilization bit and autofocus flags.
     */
    private fun getOptions(cameraDevice: CameraDeviceImpl): CameraOptions {
        return CameraOptions(cameraDevice.id, cameraDevice.resolution.width,
            cameraDevice.resolution.height, CAMERA_FPS_DEFAULT, cameraDevice.flash,
            cameraDevice.stabilizationMode.bit, cameraDevice.autoFocus)
    }

    private var textureHelper: SurfaceTextureHelper? = null
    override var surfaceTextureHelper: SurfaceTextureHelper?
        get() {
            // Created on first read, on a thread named "CaptureThread", sharing the root EGL
            // context if there is one. After a stop sets it to null, the next read creates a new
            // one.
            if (textureHelper == null) {
                textureHelper =
                    SurfaceTextureHelper.create("CaptureThread", CallsShared.rootEglBase?.eglBaseContext)
            }
            return textureHelper
        }
        set(value) {
            textureHelper = value
        }

    private var cameraVideoSource: org.webrtc.VideoSource? = null
    override val videoSource: org.webrtc.VideoSource?
        get() {
            if (cameraVideoSource == null)
                // Created as a non-screencast source from the shared factory. It stays null while
                // the factory is null, and that makes initializeVideoCapturer throw.
                cameraVideoSource = CallsShared.peerConnectionFactory?.createVideoSource(false)
            return cameraVideoSource
        }

    /**
     * The single capturer. dispose and the last stop clear it, so the next start builds a new one
     * for the current device.
     */
    private var capturer: CameraVideoCapturer? = null
    override val videoCapturer: CameraVideoCapturer?
        get() = capturer

    /**
     * Non-null while a camera switch or format change is in flight. It steers handleCameraClosed
     * and handleFirstFrame, and it is named first in the opening log.
     */
    private var pendingCameraDevice: CameraDevice? = null

    /**
     * Decides the reason given to onStop listeners: Normal when true, BySystem when false. dispose
     * sets it, a stop with the Normal reason sets it, and capturer initialization resets it.
     */
    private var manualStopRequested = false

    private fun createEnumerator(context: Context): CameraEnumerator {
        // The model must match a list entry exactly. For example, "Nexus 7" gets
        // Camera1Enumerator(false) even where Camera2 is supported. Any other model gets
        // Camera2Enumerator when supported, and Camera1Enumerator(true) otherwise.
        return if (Build.MODEL in captureToTextureBlackList) {
            logD("Creating Camera1Enumerator(captureToTexture=false, blacklisted = true)")
            Camera1Enumerator(false)
        } else {
            if (Camera2Enumerator.isSupported(context)) {
                logD("Creating Camera2Enumerator")
                Camera2Enumerator(context)
            } else {
                logD("Creating Camera1Enumerator(captureToTexture=true)")
                Camera1Enumerator(true)
            }
        }
    }

    /**
     * Outside handler that receives the switch result after selectCameraDevice's own handling. It
     * may be null.
     */
    private var cameraSwitchHandler: CameraSwitchHandler? = null

    override fun dispose() {
        logD("dispose")
        executor.execute {
            if (state == VideoSource.State.Stopped) {
                logV("Already stopped, nothing to dispose")
                return@execute
            }
            // Set before the start callbacks fail, so the later onStop reports Normal instead of
            // BySystem.
            manualStopRequested = true
            // Every queued start callback fails with Interrupted, even when a stop is already in
            // progress.
            notifyStartError(VideoSource.Error.Interrupted("Disposed"))
            if (state == VideoSource.State.Stopping) {
                logV("Already stopping, pending starts cancelled")
                // A stop already in progress will finish on the camera's close or error event, so
                // nothing more is done here.
                return@execute
            }
            // Records the state before stopping, so the close and error handlers can tell a stop
            // that interrupted startup from an ordinary one.
            stoppingFromState = state
            state = VideoSource.State.Stopping
            videoCapturer?.stopCapture()
            videoCapturer?.dispose()
            // State stays Stopping until the camera reports close or error. Because the capturer
            // is now null, that handler also releases the texture helper and video source.
            capturer = null
            logV("Successfully disposed and released")
        }
    }

    override fun startCapture(uid: String,
                              onSuccess: () -> Unit,
                              onError: (VideoSource.Error?) -> Unit) {
        logI("startCapture for user $uid")
        executor.execute {
            // Permission is checked on every call. When it is denied, the uid is not recorded, and
            // both the caller's onError and every listener get CameraPermissionRequired.
            if (VICore.applicationContext.checkCallingOrSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
                videoSourceUserIds.add(uid)
                if (state == VideoSource.State.Started) {
                    logV("Already started")
                    // Called straight away on the executor thread, not through the callback
                    // executor.
                    onSuccess()
                } else {
                    // Queued before the state checks, so a start in progress settles it on the
                    // first frame. A stop in progress restarts capture on close, because pending
                    // callbacks exist.
                    queueStartCallback(uid, onSuccess, onError)
                    if (state == VideoSource.State.Starting) {
                        logV("Already starting…")
                        return@execute
                    }
                    if (state == VideoSource.State.Stopping) {
                        logV("Capture is stopping now, start is delayed until it stops")
                        return@execute
                    }
                    // Reached from Stopped or Error.
                    startCaptureInternal()
                }
            } else {
                logE("Failed to start capture – Camera access permission is required")
                onError(VideoSource.Error.CameraPermissionRequired())
                VICore.callbackExecutor.execute {
                    Logger.i("Invoke CameraVideoSource EventsListener.onError")
                    for (listener in listeners) {
                        listener.onError(VideoSource.Error.CameraPermissionRequired())
                    }
                }
            }
        }
    }

    override fun stopCaptureIfNeeded(uid: String, stopReason: StopReason) {
        logD("stopCaptureIfNeeded for user $uid with reason: $stopReason")
        executor.execute {
            // The uid is removed first, so it no longer counts as a user even when capture is
            // already stopped.
            videoSourceUserIds.remove(uid)
            if (state == VideoSource.State.Stopped) {
                logV("Already stopped")
                return@execute
            }
            if (state == VideoSource.State.Stopping) {
                logV("Already stopping…")
                // Only this user's pending start is cancelled. The stop in progress continues.
                cancelPendingStart(uid, VideoSource.Error.Interrupted("Capture cancelled while stopping"))
                return@execute
            }
            logV("Stopping capture for user $uid")
            // Use is counted per user. With users A and B started, stopping A leaves capture
            // running, and stopping B then stops it.
            if (videoSourceUserIds.isEmpty()) {
                try {
                    stoppingFromState = state
                    state = VideoSource.State.Stopping
                    // Any reason other than Normal makes the later onStop report BySystem.
                    manualStopRequested = stopReason == StopReason.Normal
                    videoCapturer?.stopCapture()
                    videoCapturer?.dispose()
                    capturer = null
                } catch (e: InterruptedException) {
                    logE("Failed to stop capture – ${e.message}")
                }
            } else {
                logV("Capture will not be stopped, it is still being used by another user")
            }
        }
    }

    fun selectCameraDevice(cameraDevice: CameraDevice) {
        logI("selectCameraDevice with camera: $cameraDevice")
        executor.execute {
            // With no capturer, only the selection is recorded, and createCameraCapturer uses it
            // on the next start.
            if (videoCapturer == null) {
                currentCameraDevice = cameraDevice
                logV("Camera device selected. It will be launched as soon as the video capture starts")
            } else {
                logV("Switching $currentCameraDevice to $cameraDevice")
                // Marks a switch in flight, so the old camera's close is ignored and the new
                // camera's first frame is not reported as a new start.
                pendingCameraDevice = cameraDevice
                videoCapturer?.switchCamera(object : CameraSwitchHandler {
                    override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                        logI("Successfully switched to $cameraDevice")
                        // The switch result arrives on the capturer's thread, so the current
                        // device is updated on the executor. The outside handler is called
                        // directly.
                        executor.execute { currentCameraDevice = cameraDevice }
                        cameraSwitchHandler?.onCameraSwitchDone(isFrontCamera)
                    }

                    override fun onCameraSwitchError(errorDescription: String?) {
                        logE("Failed to switch to $cameraDevice – $errorDescription")
                        // Cleared directly on the callback thread. currentCameraDevice keeps the
                        // old camera.
                        pendingCameraDevice = null
                        cameraSwitchHandler?.onCameraSwitchError(errorDescription)
                    }
                }, getOptions(cameraDevice as CameraDeviceImpl))
            }
        }
    }

    internal fun setCameraSwitchHandler(handler: CameraSwitchHandler?) {
        cameraSwitchHandler = handler
    }

    private fun getNearestResolution(preferredResolution: CameraResolution,
                             supportedResolutions: List<CameraResolution>): CameraResolution {
        // With an empty list, the preferred value is returned unchanged.
        if (supportedResolutions.isEmpty()) {
            return preferredResolution
        }
        val comparator = object : CameraEnumerationAndroid.ClosestComparator<CameraResolution>() {
            override fun diff(supportedParameter: CameraResolution): Int {
                // Distance is the width difference plus the height difference. For example,
                // preferring 640x480 among 1280x720, 640x360 and 800x600 gives 880, 120 and 280,
                // so 640x360 wins.
                return (abs(preferredResolution.width - supportedParameter.width)
                        + abs(preferredResolution.height - supportedParameter.height))
            }
        }
        var nearestResolution = supportedResolutions[0]
        for (i in 1 until supportedResolutions.size) {
            val resolution = supportedResolutions[i]
            // The entry is replaced only when the new one is strictly closer, so on a tie the
            // first entry in the list wins.
            if (comparator.compare(nearestResolution, resolution) > 0) {
                nearestResolution = resolution
            }
        }
        return nearestResolution
    }

    private fun initializeCameraDevices() {
        logV("Initializing camera devices…")
        val cameraNames = cameraEnumerator.deviceNames
        val cameraDevices = mutableListOf<CameraDevice>()
        for (cameraName in cameraNames) {
            logV("Initializing camera device `$cameraName`…")
            // Unsupported cameras are left out of cameraDevices entirely.
            if (!cameraEnumerator.isDeviceSupported(cameraName)) {
                logV("Camera device `$cameraName` is not supported")
                continue
            }
            val cameraType = when {
                cameraEnumerator.isFrontFacing(cameraName) -> CameraDeviceType.Front
                cameraEnumerator.isBackFacing(cameraName) -> CameraDeviceType.Back
                else -> CameraDeviceType.Unknown
            }
            val isFlashSupported = cameraEnumerator.isFlashSupported(cameraName)
            val supportedStabilizationModes =
                cameraEnumerator.getSupportedStabilizationModes(cameraName).map { StabilizationMode.valueOf(it) }.toMutableList()
            if (supportedStabilizationModes.containsAll(listOf(
                    StabilizationMode.Optical,
                    StabilizationMode.Electronic
                ))
            ) {
                // Hybrid is never reported by the enumerator; it is added whenever both Optical
                // and Electronic are listed.
                supportedStabilizationModes.add(StabilizationMode.Hybrid)
            }
            val isAutoFocusSupported = cameraEnumerator.isAutoFocusSupported(cameraName)
            val supportedResolutions =
                cameraEnumerator.getSupportedFormats(cameraName).map { cameraVideoSize ->
                    CameraResolution(cameraVideoSize.width, cameraVideoSize.height)
                }
            val resolution = getNearestResolution(preferredResolution, supportedResolutions)
            val cameraDevice = CameraDeviceImpl(cameraName, cameraType, isFlashSupported,
                supportedStabilizationModes, isAutoFocusSupported, resolution, supportedResolutions,
                cameraDeviceCallback)
            cameraDevices.add(cameraDevice)
        }
        // The list is assigned once, after it is fully built.
        this.cameraDevices = cameraDevices
        logD("Successfully initialized camera devices – $cameraDevices")
        // Replaces any earlier selection with the preferred camera, which is null when no camera
        // is supported.
        currentCameraDevice = getPreferredCameraDevice()
        logD("Initialization complete. Selected camera device – $currentCameraDevice")
    }

    private fun getPreferredCameraDevice(): CameraDevice? {
        // For example, [Back, Front] gives Front, [Back, Unknown] gives Back, and an empty list
        // gives null.
        return cameraDevices.firstOrNull { it.type == CameraDeviceType.Front }
            ?: return cameraDevices.firstOrNull()
    }

    private fun updateCameraDevices() {
        // Queries the capabilities again only for devices already listed, so cameras not found at
        // initialization do not appear. Characteristics are read before and after only for
        // logging.
        val enumerator = cameraEnumerator
        logD("Updating camera devices – $cameraDevices")
        for (cameraDevice in cameraDevices) {
            val cameraDeviceImpl = cameraDevice as CameraDeviceImpl
            logV("Updating $cameraDevice…")
            val before = cameraDeviceImpl.getCharacteristics()

            // flash
            val isFlashSupported = enumerator.isFlashSupported(cameraDevice.id)
            cameraDeviceImpl.isFlashSupported = isFlashSupported

            // stabilization
            val supportedStabilizationModes =
                enumerator.getSupportedStabilizationModes(cameraDevice.id)
                    .map { StabilizationMode.valueOf(it) }
                    .toMutableList()
            if (supportedStabilizationModes.containsAll(listOf(
                    StabilizationMode.Optical,
                    StabilizationMode.Electronic
                ))
            ) {
                supportedStabilizationModes.add(StabilizationMode.Hybrid)
            }
            cameraDeviceImpl.supportedStabilizationModes = supportedStabilizationModes

            // autofocus
            val supportAutofocus = enumerator.isAutoFocusSupported(cameraDevice.id)
            cameraDeviceImpl.isAutoFocusSupported = supportAutofocus

            // resolution
            val supportedResolutions = enumerator.getSupportedFormats(cameraDevice.id)
                .map { f -> CameraResolution(f.width, f.height) }
            cameraDeviceImpl.supportedResolutions = supportedResolutions
            // A local copy that shadows the property. When the device reports no resolutions, the
            // preferred value is stored as is.
            var preferredResolution = preferredResolution
            if (cameraDeviceImpl.supportedResolutions.isNotEmpty()) {
                preferredResolution = getNearestResolution(
                    preferredResolution,
                    cameraDeviceImpl.supportedResolutions
                )
            }
            cameraDeviceImpl.resolution = preferredResolution
            val after = cameraDeviceImpl.getCharacteristics()
            logD("$currentCameraDevice update complete")
            if (before != after) {
                logV("Characteristics before update – $before")
                logV("Characteristics after update – $after")
            } else {
                logV("Characteristics not updated")
            }
        }
    }

    /**
     * The capturer calls these on its own thread. Events that change state are posted to the
     * executor; freeze and opening only log.
     */
    private val cameraEventsHandler = object : CameraEventsHandler {
        override fun onCameraError(errorDescription: String?) {
            logE("Camera error occurred – $errorDescription")
            executor.execute {
                handleCameraError(errorDescription)
            }
        }

        override fun onCameraDisconnected() {
            logI("Camera disconnected")
            executor.execute {
                handleCameraDisconnected()
            }
        }

        override fun onCameraFreezed(errorDescription: String?) {
            logW("Camera freezed – $errorDescription")
        }

        override fun onCameraOpening(cameraName: String) {
            val cameraDevice = pendingCameraDevice ?: cameraDevices.firstOrNull { it.id == cameraName }
            logV("Camera opening – ${cameraDevice ?: cameraName}")
        }

        override fun onFirstFrameAvailable() {
            logI("First frame is available")
            executor.execute {
                handleFirstFrame()
            }
        }

        override fun onCameraClosed() {
            logI("Camera closed $manualStopRequested – $currentCameraDevice")
            executor.execute {
                handleCameraClosed()
            }
        }

        private fun handleCameraError(errorDescription: String?) {
            if (state == VideoSource.State.Stopped) return
            // An error during a stop completes the stop. Once the capturer is released, the
            // texture helper and video source are disposed and cleared, so the next start
            // recreates them.
            if (state == VideoSource.State.Stopping) {
                val prevState = stoppingFromState
                stoppingFromState = null
                state = VideoSource.State.Stopped
                if (videoCapturer == null) {
                    surfaceTextureHelper?.dispose()
                    surfaceTextureHelper = null
                    videoSource?.dispose(); cameraVideoSource = null
                }
                // A stop that began during startup fails the pending starts with Interrupted. It
                // sends no onStop and does not restart.
                if (prevState == VideoSource.State.Starting) {
                    reportError(VideoSource.Error.Interrupted("Camera closed on startup"))
                    return
                }
                VICore.callbackExecutor.execute { notifyStopListenersAfterError() }
                // Start requests queued while stopping trigger a fresh start.
                if (hasPendingStartCallbacks) {
                    logI("Starting pending capture…")
                    startCaptureInternal()
                }
            } else {
                val prevState = state
                // Any other state moves to Error and keeps the capturer. A failure while Starting
                // always gets the message "Failed to start camera".
                state = VideoSource.State.Error
                reportError(
                    if (prevState == VideoSource.State.Starting) {
                        VideoSource.Error.CameraError("Failed to start camera")
                    } else {
                        VideoSource.Error.CameraError(errorDescription ?: "Unknown camera error")
                    }
                )
            }
        }

        private fun handleCameraDisconnected() {
            if (state == VideoSource.State.Stopped) return
            // Moves straight to Stopped from any state, without releasing the capturer, the
            // texture helper or the video source.
            state = VideoSource.State.Stopped
            stoppingFromState = null
            notifyStartError(VideoSource.Error.Interrupted("Camera disconnected"))
            VICore.callbackExecutor.execute { notifyStopListenersAfterDisconnect() }
        }

        private fun handleFirstFrame() {
            // A pending device means this frame comes from a switch or format change on a capture
            // that has already started. Start is not reported again; the mark is just cleared.
            // While still Starting, the start is reported and the mark cleared.
            if (pendingCameraDevice == null || state == VideoSource.State.Starting) {
                pendingCameraDevice = null
                state = VideoSource.State.Started
                notifyStartSuccess()
                // Listeners hear onStart only after the queued start callbacks have been settled.
                VICore.callbackExecutor.execute { notifyStartListeners() }
            } else {
                pendingCameraDevice = null
            }
        }

        private fun handleCameraClosed() {
            // During a switch or format change, this close belongs to the old camera and is
            // ignored.
            if (pendingCameraDevice != null) {
                logV("Camera closed, but pending camera $pendingCameraDevice is starting now")
                return
            }
            if (state == VideoSource.State.Stopped) return
            val oldState = state
            val prevState = stoppingFromState
            state = VideoSource.State.Stopped
            stoppingFromState = null
            if (videoCapturer == null) {
                surfaceTextureHelper?.dispose()
                surfaceTextureHelper = null
                videoSource?.dispose(); cameraVideoSource = null
            }
            // For example, a stop requested while Starting and before the first frame leaves
            // oldState Stopping and prevState Starting. That reports Interrupted and sends no
            // onStop.
            if (oldState == VideoSource.State.Starting ||
                (oldState == VideoSource.State.Stopping && prevState == VideoSource.State.Starting)) {
                reportError(VideoSource.Error.Interrupted("Camera closed on startup"))
            } else if (oldState == VideoSource.State.Started ||
                oldState == VideoSource.State.Stopping ||
                oldState == VideoSource.State.Error) {
                VICore.callbackExecutor.execute { notifyStopListenersAfterClose() }
            }
            // Restarts only when this close completes a requested stop and starts were queued
            // meanwhile.
            if (oldState == VideoSource.State.Stopping && hasPendingStartCallbacks) {
                logI("Starting pending capture…")
                startCaptureInternal()
            }
        }

        private fun notifyStartListeners() {
            Logger.i("Invoke CameraVideoSource EventsListener.onStart")
            for (listener in listeners) {
                listener.onStart()
            }
        }

        private fun notifyStopListenersAfterError() {
            // The reason is read when the callback executor runs, so a later change to
            // manualStopRequested can affect it.
            val reason = if (manualStopRequested) StopReason.Normal else StopReason.BySystem
            Logger.i("Invoke CameraVideoSource EventsListener.onStop $reason")
            for (listener in listeners) {
                listener.onStop(reason)
            }
        }

        private fun notifyStopListenersAfterClose() {
            val reason = if (manualStopRequested) StopReason.Normal else StopReason.BySystem
            Logger.i("Invoke CameraVideoSource EventsListener.onStop $reason")
            for (listener in listeners) {
                listener.onStop(reason)
            }
        }

        private fun notifyStopListenersAfterDisconnect() {
            val reason = if (manualStopRequested) StopReason.Normal else StopReason.BySystem
            Logger.i("Invoke CameraVideoSource EventsListener.onStop $reason")
            for (listener in listeners) {
                listener.onStop(reason)
            }
        }
    }

    private fun setAutoFocus(enable: Boolean) {
        // Like the other setters below, this does nothing when there is no capturer.
        videoCapturer?.setAutoFocus(enable)
    }

    private fun setFlash(enable: Boolean) {
        videoCapturer?.setFlash(enable)
    }

    private fun setOrientation(value: CameraOrientation) {
        logV("Setting orientation to `$value`")
        when (value) {
            // Screen turns the capturer's orientation listener off; Device turns it on.
            CameraOrientation.Screen -> videoCapturer?.setOrientationListener(false)
            CameraOrientation.Device -> videoCapturer?.setOrientationListener(true)
        }
    }

    private fun setStabilization(value: StabilizationMode) {
        videoCapturer?.setStabilizationMode(value.bit)
    }

    private fun reportError(error: VideoSource.Error) {
        logV("Reporting error – ${error.message}")
        // Queued start callbacks fail first, then every listener gets onError on the callback
        // executor.
        notifyStartError(error)
        VICore.callbackExecutor.execute {
            Logger.e("Invoke CameraVideoSource EventsListener.onError ${error.message}")
            for (listener in listeners) {
                listener.onError(error)
            }
        }
    }

    init {
        // Runs after every property declared above has been initialized, so enumeration can use
        // cameraEnumerator and cameraDeviceCallback.
        if (!VICore.isInitialized) {
            error("Melbevex SDK is not initialized")
        }
        initializeCameraDevices()
    }

    /**
     * The state in effect when Stopping was entered. It is cleared whenever Stopped is reached.
     */
    private var stoppingFromState: VideoSource.State? = null

    private fun startCaptureInternal() {
        logV("Capture starting for users: $videoSourceUserIds")
        // Set first, so start requests that arrive during initialization are only queued.
        state = VideoSource.State.Starting
        try {
            initializeVideoCapturer()
        } catch (e: Exception) {
            logE("Failed to initialize video capture", e)
            state = VideoSource.State.Stopped
            reportError(VideoSource.Error.NotInitialized("CameraVideoSource is not initialized"))
            return
        }
        val currentCameraDevice = currentCameraDevice
        if (currentCameraDevice == null) {
            logE("Failed to start capture – current camera is null")
            state = VideoSource.State.Stopped
            reportError(VideoSource.Error.CameraNotFound())
        } else {
            // An empty resolution list refreshes every device before the options are built.
            if (currentCameraDevice.supportedResolutions.isEmpty()) {
                logV("Current $currentCameraDevice has no supported resolutions")
                updateCameraDevices()
            }

            setOrientation(cameraOrientation)

            logV("Starting capture with $currentCameraDevice")
            // Success is not reported here; handleFirstFrame reports it when the first frame
            // arrives.
            videoCapturer?.startCapture(getOptions(currentCameraDevice as CameraDeviceImpl))
                ?: run {
                    state = VideoSource.State.Stopped
                    reportError(
                        VideoSource.Error.NotInitialized("CameraVideoSource is not initialized")
                    )
                }
        }
    }

    private fun initializeVideoCapturer() {
        logD("initializeVideoCapturer")
        // An existing capturer is reused as it is, without being initialized again.
        if (videoCapturer != null) {
            logV("Camera video capturer has already been initialized")
            return
        }
        capturer = capturer ?: run {
            createCameraCapturer().also {
                if (it == null) {
                    logE("Failed to initialize – CameraVideoCapturer is null")
                    throw VideoSourceNotInitializedException("CameraVideoCapturer is null")
                }
            }
        }
        // The texture helper and the video source must both exist before initialize, which binds
        // the capturer to them and to the source's capturerObserver.
        val surfaceTextureHelper = surfaceTextureHelper ?: run {
            logE("Failed to initialize – SurfaceTextureHelper is null")
            throw VideoSourceNotInitializedException("SurfaceTextureHelper is null")
        }
        val videoSource = videoSource ?: run {
            logE("Failed to initialize – VideoSource is null")
            throw VideoSourceNotInitializedException("VideoSource is null")
        }
        logV("Initializing video capturer…")
        // Reset for each new capturer, so a stop later caused by the system reports BySystem.
        manualStopRequested = false
        videoCapturer!!.initialize(
            surfaceTextureHelper,
            VICore.applicationContext,
            videoSource.capturerObserver
        )
    }

    private fun createCameraCapturer(): CameraVideoCapturer? {
        // Falls back to the preferred camera without storing it as current. With no cameras it
        // returns null, and the caller throws.
        val cameraDevice = currentCameraDevice ?: run {
            getPreferredCameraDevice().also { cameraDevice ->
                if (cameraDevice == null) {
                    logE("Failed to create camera capturer – there are no available camera devices")
                    return null
                }
            }
        }
        return cameraEnumerator.createCapturer(cameraDevice!!.id, cameraEventsHandler)
    }

    internal fun getCurrentCameraResolution(): CameraResolution {
        // Falls back to the preferred resolution when no camera is selected.
        return currentCameraDevice?.resolution ?: preferredResolution
    }

    /**
     * Frame rate placed in every CameraOptions built by getOptions.
     */
    private const val CAMERA_FPS_DEFAULT = 30
}
