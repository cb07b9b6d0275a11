/*
 * Base class for video sources that tracks which user ids use the source and holds pending start
 * callbacks per uid until the start attempt is settled. The abstract start, stop and dispose
 * methods are left to subclasses. Callbacks queued with queueStartCallback are settled in bulk by
 * notifyStartSuccess or notifyStartError, or for one uid by cancelPendingStart. Each settling
 * method takes a snapshot and clears the map before handing the callbacks to
 * VICore.callbackExecutor. Listeners sit in a copy-on-write list, so adding or removing one during
 * iteration does not disturb a running loop.
 */
package com.melbevex.android.sdk.calls.video

import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import org.webrtc.SurfaceTextureHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class VideoSource {
    enum class State {
        Started,
        Starting,
        Stopped,
        Stopping,
        Error
    }
    /**
     * Each instance gets its own single-thread executor, which runs submitted tasks one at a time
     * in submission order.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    abstract val videoCapturer: org.webrtc.VideoCapturer?
    abstract var surfaceTextureHelper: SurfaceTextureHelper?
    internal abstract val videoSource: org.webrtc.VideoSource?
    internal var state: State = State.Stopped
    var videoSourceUserIds = mutableSetOf<String>()
    /**
     * Keyed by uid. One uid can hold several callbacks, kept in the order they were queued.
     */
    private val pendingStartCallbacks: MutableMap<String, MutableList<StartCaptureCallback>> = mutableMapOf()
    internal val listeners = CopyOnWriteArrayList<EventsListener>()
    /**
     * Recomputed on every log call, so the current state appears in the prefix, for example
     * "Subclass(12345, Starting)".
     */
    private val logPrefix: String
        get() = "${javaClass.simpleName}(${hashCode()}, $state)"

    data class StartCaptureCallback(
        val onSuccess: () -> Unit,
        val onError: (Error?) -> Unit
    )

    sealed class Error(val message: String) {
        class NotInitialized(message: String): Error(message)
        class Interrupted(message: String): Error(message)
        /**
         * Left open so the two camera-specific errors extend it, and a check for CameraError
         * matches both of them.
         */
        open class CameraError(message: String): Error(message)
        class CameraNotFound: CameraError("Camera not found")
        class CameraPermissionRequired: CameraError("Camera permission not granted")
    }

    enum class StopReason {
        Normal,
        BySystem,
        InternalError,
    }

    interface EventsListener {
        fun onStart()
        fun onError(error: Error)
        fun onStop(reason: StopReason)
    }

    internal abstract fun startCapture(uid: String, onSuccess: () -> Unit, onError: (Error?) -> Unit)
    internal abstract fun stopCaptureIfNeeded(uid: String, stopReason: StopReason)
    internal abstract fun dispose()

    val hasPendingStartCallbacks get() = pendingStartCallbacks.isNotEmpty()

    fun queueStartCallback(uid: String, onSuccess: () -> Unit, onError: (Error?) -> Unit) {
        pendingStartCallbacks
            .getOrPut(uid) { mutableListOf() }
            .add(StartCaptureCallback(onSuccess, onError))
    }

    /**
     * Canceling pending start callbacks for [uid] with error
     * In contrast to notifyStartError, this method will not affect other callbacks from other uids
     */
    fun cancelPendingStart(uid: String, error: Error?) {
        // An unknown uid returns at once, with no log entry and no callback.
        val callbacks = pendingStartCallbacks.remove(uid) ?: return
        if (callbacks.isEmpty()) {
            return
        }
        logV("Cancelling pending start for $uid")
        VICore.callbackExecutor.execute {
            callbacks.forEach { it.onError(error) }
        }
    }

    /**
     * Notifying all callbacks added by queueStartCallback of VideoSource with [Error]
     * Clearing pending callbacks and video source user ids
     *
     */
    fun notifyStartError(error: Error?) {
        // For example, uid "a" with two callbacks and uid "b" with one give three callbacks, all
        // called with the same error.
        val callbacks = pendingStartCallbacks.values.flatten()
        pendingStartCallbacks.clear()
        // Only the error path empties videoSourceUserIds. notifyStartSuccess leaves that set
        // unchanged.
        videoSourceUserIds.clear()
        if (callbacks.isEmpty()) {
            return
        }
        // The map was cleared before this call, so callbacks queued from inside these handlers
        // form a new batch.
        VICore.callbackExecutor.execute {
            callbacks.forEach { it.onError(error) }
        }
    }

    /**
     * Notifying all callbacks added by queueStartCallback of VideoSource with success
     * Clearing pending callbacks
     *
     */
    fun notifyStartSuccess() {
        val callbacks = pendingStartCallbacks.values.flatten()
        pendingStartCallbacks.clear()
        if (callbacks.isEmpty()) {
            return
        }
        VICore.callbackExecutor.execute {
            callbacks.forEach { it.onSuccess() }
        }
    }

    fun addListener(listener: EventsListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: EventsListener) {
        listeners.remove(listener)
    }

    fun logV(message: String, throwable: Throwable? = null) {
        Logger.v("$logPrefix: $message", throwable)
    }

    fun logD(message: String, throwable: Throwable? = null) {
        Logger.d("$logPrefix: $message", throwable)
    }

    fun logW(message: String, throwable: Throwable? = null) {
        Logger.w("$logPrefix: $message", throwable)
    }

    fun logI(message: String, throwable: Throwable? = null) {
        Logger.i("$logPrefix: $message", throwable)
    }

    fun logE(message: String, throwable: Throwable? = null) {
        Logger.e("$logPrefix: $message", throwable)
    }

    /**
     * Unlike logPrefix, the state is left out here.
     */
    override fun toString(): String {
        return "${javaClass.simpleName}(${hashCode()})"
    }
}
