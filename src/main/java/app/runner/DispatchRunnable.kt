/*
 * Packs several unrelated deferred actions into one Runnable, whose run switches on an integer
 * type and casts payload to the class that type expects. Types 0 to 6 make direct calls. Any other
 * type treats payload as a FrameScheduler, runs one frame of its callbacks and reposts itself
 * while callbacks remain.
 */
package app.runner

import android.animation.ValueAnimator
import android.os.Build
import android.os.SystemClock
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import com.appsflyer.internal.AFj1mSDK
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.l_2
import com.google.android.exoplayer2.w_2
import com.meldarex.webrtc.lib.EglBase
import com.melbevex.android.sdk.calls.Call
import com.melbevex.android.sdk.calls.video.ScreenCaptureVideoSource
import frames.FrameCallbackWrapper
import frames.FrameScheduler
import logging.PlayerLog

/**
 * Runs one of several deferred actions on [payload], chosen by [type].
 */
class DispatchRunnable(val payload: Any, val type: Int): Runnable {

    /**
     * The player argument is not used; only the message is kept, as payload under
     * TYPE_SEND_MESSAGE.
     */
    constructor(player: l_2, message: w_2) : this(message, TYPE_SEND_MESSAGE)

    override fun run() {
        // Each branch casts payload unchecked, so a type paired with the wrong payload class fails
        // with ClassCastException at run time.
        when (type) {
            TYPE_BLOCK -> {
                (payload as () -> Unit).invoke()
            }
            TYPE_EGL_RELEASE -> {
                (payload as EglBase.EglConnection).release()
            }

            TYPE_SCREEN_PERMISSION -> {
                ScreenCaptureVideoSource.k(payload as ScreenCaptureVideoSource)
            }
            TYPE_FORWARD_CALL_CONST -> {
                Call.f(payload as Call)
            }
            TYPE_FORWARD_SET_CREATE_REQUEST_UI_LAUNCH_ERROR -> {
                (payload as CredentialProviderCreatePublicKeyCredentialController).f.onError(
                    CreateCredentialUnknownException(
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
                )
            }
            TYPE_SEND_MESSAGE -> {
                val message = payload as w_2
                try {
                    // The empty synchronized block only takes and releases the message's monitor,
                    // so this thread waits for any other holder of that lock before going on.
                    synchronized(message) {}
                    try {
                        message.a.i(message.d, message.e)
                    } finally {
                        // The finally block means message.b(true) is reached whether or not the
                        // call above throws.
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    PlayerLog.error(TAG, "Unexpected error delivering message on external thread.",
                        e
                    )
                    // The exception is logged, then wrapped in a RuntimeException so it still
                    // propagates out of run.
                    throw RuntimeException(e)
                }
            }

            TYPE_AF -> {
                AFj1mSDK.a(payload as AFj1mSDK)
            }
            else -> {
                val scheduler = (payload as FrameScheduler).callbackHolder.scheduler
                val now = SystemClock.uptimeMillis()
                val callbacks = scheduler.callbacks
                val frameStart = SystemClock.uptimeMillis()
                var index = 0
                // size is read again on every pass, so callbacks appended while the loop runs are
                // visited in the same frame.
                while (index < callbacks.size) {
                    val callback = callbacks[index]
                    index++
                    if (callback != null) {
                        val delays = scheduler.delays
                        val start = delays[callback]
                        // A callback whose recorded start is before frameStart has its delay
                        // dropped and runs. For example, start 1000 with frameStart 1001 runs now,
                        // while start 1001 waits for a later frame.
                        if (start != null) {
                            // still delayed: skip this callback for the current frame
                            if (start >= frameStart) {
                                continue
                            }
                            delays.remove(callback)
                        }
                        callback.onFrame(now)
                    }
                }
                if (scheduler.refreshed) {
                    // Nulls are removed from back to front so that each removal leaves the indices
                    // still to be checked unchanged.
                    for (i in scheduler.callbacks.size - 1 downTo 0) {
                        if (scheduler.callbacks[i] == null) {
                            scheduler.callbacks.removeAt(i)
                        }
                    }
                    if (scheduler.callbacks.size == 0) {
                        // On API 33 and up, once no callbacks remain, the duration scale listener
                        // is unregistered and cleared.
                        if (Build.VERSION.SDK_INT >= 33) {
                            val durationListener = scheduler.durationListener
                            ValueAnimator.unregisterDurationScaleChangeListener(durationListener.listener)
                            durationListener.listener = null
                        }
                    }
                    scheduler.refreshed = false
                }
                // Reposting only while callbacks remain keeps frames coming until the list is
                // empty, at which point the cycle stops.
                if (scheduler.callbacks.size > 0) {
                    scheduler.choreographerHolder.choreographer.postFrameCallback(FrameCallbackWrapper(scheduler.runnable))
                }
            }
        }
    }

    private companion object {
        const val TYPE_BLOCK = 0

        private const val TYPE_EGL_RELEASE = 2

        const val TYPE_FORWARD_CALL_CONST = 3
        const val TYPE_SCREEN_PERMISSION = 4
        const val TYPE_FORWARD_SET_CREATE_REQUEST_UI_LAUNCH_ERROR = 5
        const val TYPE_SEND_MESSAGE = 6
        const val TYPE_AF = 1

        const val TAG = "ExoPlayerImplInternal"
    }
}
