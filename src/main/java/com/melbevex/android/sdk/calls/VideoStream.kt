/*
 * Holds a video stream's id and type and manages the sinks that render it, keeping them in a
 * copy-on-write list. A sink that is an IViewRenderer is initialized on the main thread with the
 * shared EGL context. Its first-frame and resolution events are routed to the caller's
 * RendererCallback and to onSizeChangedCallback. Other sinks get onStarted posted right away.
 * Removal disposes view renderers and drops sinks from the list, and the log helpers prefix
 * messages with the class name, id and type.
 */
package com.melbevex.android.sdk.calls

import android.os.Handler
import android.os.Looper
import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.webrtc.IViewRenderer
import org.webrtc.RendererCommon.RendererEvents
import org.webrtc.RendererCommon.ScalingType
import org.webrtc.VideoSink
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base video stream class
 */
abstract class VideoStream(
    /**
     * Id
     */
    val id: String,
    type: VideoStreamType
) {

    /**
     * Errors that may occur while rendering the video stream
     */
    enum class Error {
        CameraNotFound,
        CameraPermissionRequired,
        InternalError,
        Interrupted
    }

    interface RendererCallback {

        /**
         * Called when the video stream is display started
         */
        fun onStarted()

        /**
         * Called when the video stream fails with an [Error]
         */
        fun onError(error: Error)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda; rotation arrives already converted
     * from degrees.
     */
    fun interface OnSizeChangedCallback {
        fun onSizeChanged(width: Int, height: Int, rotation: Rotation)
    }

    /**
     * Read each time a resolution change is delivered, so replacing it also affects renderers that
     * were added earlier.
     */
    var onSizeChangedCallback: OnSizeChangedCallback? = null

    /**
     * Type
     */
    var type: VideoStreamType = type
        /**
         * Only this module can change the type; logPrefix reads it on every call, so later log
         * lines show the new value.
         */
        internal set

    /**
     * A log prefix
     */
    val logPrefix: String
        get() = "${this::class.java.simpleName}($id, $type)"

    fun logD(message: String, throwable: Throwable? = null) = Logger.d("$logPrefix: $message", throwable)
    fun logV(message: String, throwable: Throwable? = null) = Logger.v("$logPrefix: $message", throwable)
    fun logI(message: String, throwable: Throwable? = null) = Logger.i("$logPrefix: $message", throwable)
    fun logW(message: String, throwable: Throwable? = null) = Logger.w("$logPrefix: $message", throwable)
    fun logE(message: String, throwable: Throwable? = null) = Logger.e("$logPrefix: $message", throwable)

    /**
     * Copy-on-write lets removeAllVideoRenderers iterate while removeVideoRenderer deletes from
     * the same list without a ConcurrentModificationException.
     */
    private val _videoSinks = CopyOnWriteArrayList<VideoSink>()
    /**
     * Exposes the backing list itself, so module code that mutates it changes this stream's sinks
     * directly.
     */
    internal val videoSinks: MutableList<VideoSink> get() = _videoSinks

    /**
     * Adds a video sink (e.g. a video view) to the active stream
     * @param videoSink a [VideoSink]
     * @param scaleType a scale type of the video sink [RenderScaleType]
     */
    open fun addVideoRenderer(
        videoSink: VideoSink,
        scaleType: RenderScaleType,
        callback: RendererCallback
    ) {
        logD("Add video renderer ${videoSink.getInfo()} with scaleType=$scaleType")
        if (videoSink is IViewRenderer) {
            addViewRenderer(videoSink, scaleType, callback)
        } else {
            // A plain sink has no first-frame event, so onStarted is posted to the main thread at
            // once.
            Handler(Looper.getMainLooper()).post {
                Logger.i("Invoke StateCallback.onStarted")
                callback.onStarted()
            }
        }
        // addIfAbsent lists a sink only once even when it is added again, though the setup above
        // still runs on each call.
        _videoSinks.addIfAbsent(videoSink)
    }

    private fun addViewRenderer(viewRenderer: IViewRenderer, scaleType: RenderScaleType, callback: RendererCallback) {
        logD("Add view renderer ${viewRenderer.getInfo()} with scaleType=$scaleType")
        // Both events are reposted to the main thread before any caller callback runs.
        val rendererEvents = object : RendererEvents {
            override fun onFirstFrameRendered() {
                logV("First frame was rendered to ${viewRenderer.getInfo()}")
                Handler(Looper.getMainLooper()).post {
                    // The scaling type is applied again once frames flow, alongside the setting
                    // made right after init.
                    viewRenderer.setScalingType(convertScaleType(scaleType))
                    Logger.i("Invoke StateCallback.onStarted")
                    callback.onStarted()
                }
            }

            override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
                logV("Frame resolution for ${viewRenderer.getInfo()} changed to ${videoWidth}x$videoHeight, rotation=$rotation")
                Handler(Looper.getMainLooper()).post {
                    Logger.i("Invoke OnSizeChangedCallback")
                    // A rotation that fromDegrees cannot map, giving null, falls back to
                    // Rotation0.
                    onSizeChangedCallback?.onSizeChanged(videoWidth, videoHeight, Rotation.fromDegrees(rotation) ?: Rotation.Rotation0)
                }
            }
        }
        Handler(Looper.getMainLooper()).post {
            try {
                logV("Trying to init ${viewRenderer.getInfo()}")
                // If rootEglBase is null, null is passed as the shared EGL context.
                viewRenderer.init(CallsShared.rootEglBase?.eglBaseContext, rendererEvents)
            } catch (ex: RuntimeException) {
                // A failed init is retried once after release. A second failure reports
                // InternalError and returns before the scaling type is set.
                logW("Failed to init ${viewRenderer.getInfo()}", ex)
                logV("Trying to re-init ${viewRenderer.getInfo()}")
                try {
                    viewRenderer.release()
                    viewRenderer.init(CallsShared.rootEglBase?.eglBaseContext, rendererEvents)
                } catch (ex: RuntimeException) {
                    logE("Failed to add ${viewRenderer.getInfo()}", ex)
                    Logger.e("Invoke StateCallback.onError InternalError")
                    callback.onError(Error.InternalError)
                    return@post
                }

            }
            // Reached only when init succeeded on the first or the second attempt.
            viewRenderer.setScalingType(convertScaleType(scaleType))
        }
    }

    /**
     * Removes all previously added video sinks(e.g. a video view) from the active stream
     */
    open fun removeAllVideoRenderers() {
        logD("Remove all video renderers")
        // The loop walks a snapshot taken when it starts, and each call already removes its sink;
        // clear then drops any sink added during the loop without disposing it.
        for (videoSink in _videoSinks) removeVideoRenderer(videoSink)
        _videoSinks.clear()
    }

    /**
     * Removes a video sink (e.g. video view) from the active stream
     * @param videoSink a [VideoSink]
     */
    open fun removeVideoRenderer(videoSink: VideoSink) {
        logD("Remove video render ${videoSink.getInfo()}")
        if (videoSink is IViewRenderer) {
            // Only view renderers hold resources that need disposal; other sinks are just
            // unlisted.
            videoSink.dispose()
        }
        _videoSinks.remove(videoSink)
    }

    /**
     * Simple class name plus hashCode, used only to tell renderers apart in log lines.
     */
    internal fun VideoSink.getInfo(): String {
        return "${javaClass.simpleName}(${hashCode()})"
    }

    internal fun IViewRenderer.getInfo(): String {
        return "${this.javaClass.simpleName}(${this.hashCode()})"
    }

    /**
     * The when has no else branch, so a new RenderScaleType value will not compile until it is
     * mapped here.
     */
    internal fun convertScaleType(renderScaleType: RenderScaleType): ScalingType = when (renderScaleType) {
        RenderScaleType.Fit -> ScalingType.SCALE_ASPECT_FIT
        RenderScaleType.Fill -> ScalingType.SCALE_ASPECT_FILL
        RenderScaleType.Balanced -> ScalingType.SCALE_ASPECT_BALANCED
    }

    /**
     * Matches the log prefix, so the stream prints the same way in string templates as in logs.
     */
    override fun toString(): String {
        return logPrefix
    }
}
