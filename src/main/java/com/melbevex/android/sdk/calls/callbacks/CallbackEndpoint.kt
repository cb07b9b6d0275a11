/*
 * Forwards events about one endpoint to its EndpointListener, always by posting a task to
 * VICore.callbackExecutor instead of calling the listener on the caller's thread. Each task reads
 * the weakly held endpoint and the listener when it runs, not when it is posted. If either one is
 * gone by then, the event is dropped without logging.
 */
package com.melbevex.android.sdk.calls.callbacks

import com.melbevex.android.sdk.calls.Endpoint
import com.melbevex.android.sdk.calls.EndpointListener
import com.melbevex.android.sdk.calls.RemoteVideoStream
import com.melbevex.android.sdk.calls.VideoStreamReceiveStopReason
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import java.lang.ref.WeakReference

internal class CallbackEndpoint(endpoint: Endpoint) {
    /**
     * A weak reference, so this wrapper does not keep the endpoint alive. Events that arrive after
     * the endpoint has been garbage-collected are discarded.
     */
    private val endpoint: WeakReference<Endpoint> = WeakReference(endpoint)
    /**
     * Read inside each posted task. A listener set after an invoke call but before its task runs
     * still receives that event, and clearing it to null before then suppresses the event.
     */
    internal var listener: EndpointListener? = null

    internal fun invokeMuteStatusChanged(muted: Boolean) {
        VICore.callbackExecutor.execute {
            // When the reference has been cleared, nothing is logged and the listener is not
            // called, even if one is set.
            endpoint.get()?.let { endpoint ->
                listener?.let { listener ->
                    Logger.i("Invoke onEndpointMuteStateChanged")
                    listener.onEndpointMuteStateChanged(endpoint, muted)
                }
            }
        }
    }

    internal fun invokeRemoteVideoStreamAdded(videoStream: RemoteVideoStream) {
        VICore.callbackExecutor.execute {
            endpoint.get()?.let { endpoint ->
                listener?.let { listener ->
                    Logger.i("Invoke onRemoteVideoStreamAdded (endpoint)")
                    listener.onRemoteVideoStreamAdded(endpoint, videoStream)
                }
            }
        }
    }

    internal fun invokeRemoteVideoStreamRemoved(videoStream: RemoteVideoStream) {
        VICore.callbackExecutor.execute {
            endpoint.get()?.let { endpoint ->
                listener?.let { listener ->
                    Logger.i("Invoke onRemoteVideoStreamRemoved (endpoint)")
                    listener.onRemoteVideoStreamRemoved(endpoint, videoStream)
                }
            }
        }
    }

    /**
     * The detected flag is passed unchanged to onEndpointVoiceActivityChanged together with the
     * endpoint.
     */
    internal fun invokeVadChanged(detected: Boolean) {
        VICore.callbackExecutor.execute {
            endpoint.get()?.let { endpoint ->
                listener?.let { listener ->
                    Logger.i("Invoke onEndpointVoiceActivityChanged")
                    listener.onEndpointVoiceActivityChanged(endpoint, detected)
                }
            }
        }
    }

    internal fun invokeStartReceiveVideoStream(videoStream: RemoteVideoStream) {
        VICore.callbackExecutor.execute {
            endpoint.get()?.let { endpoint ->
                listener?.let { listener ->
                    Logger.i("Invoke onStartReceivingVideoStream")
                    listener.onStartReceivingVideoStream(endpoint, videoStream)
                }
            }
        }
    }

    /**
     * The stop reason is passed through unchanged as the third listener argument.
     */
    internal fun invokeStopReceiveVideoStream(
        videoStream: RemoteVideoStream,
        reason: VideoStreamReceiveStopReason
    ) {
        VICore.callbackExecutor.execute {
            endpoint.get()?.let { endpoint ->
                listener?.let { listener ->
                    Logger.i("Invoke onStopReceivingVideoStream")
                    listener.onStopReceivingVideoStream(endpoint, videoStream, reason)
                }
            }
        }
    }
}
