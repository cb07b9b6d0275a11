/*
 * Delivers one call's events to an app-supplied CallListener on VICore.callbackExecutor. Two paths
 * feed it. The internal invoke methods are called directly for this call. The CallBaseListener
 * overrides receive a call id and forward an event only when that id equals the wrapped call's id.
 * Every handler posts a task that, when it runs, resolves the weak Call reference and the current
 * listener, logs the event and passes the Call as the first argument. Nothing is delivered if the
 * Call has been collected or no listener is set at that moment.
 */
package com.melbevex.android.sdk.calls.callbacks

import com.melbevex.android.sdk.calls.Call
import com.melbevex.android.sdk.calls.CallBaseListener
import com.melbevex.android.sdk.calls.CallDisconnectReason
import com.melbevex.android.sdk.calls.CallListener
import com.melbevex.android.sdk.calls.CallUpgradeDecision
import com.melbevex.android.sdk.calls.RemoteVideoStream
import com.melbevex.android.sdk.calls.stats.CallStats
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import java.lang.ref.WeakReference

/**
 * Implements CallBaseListener so it can also receive events that name their target by id, and
 * keeps the constructor's Call only through a weak reference.
 */
internal class CallbackCall(call: Call) : CallBaseListener {
    /**
     * Weak so this callback object does not keep the Call alive; once the Call is collected, every
     * queued and future event turns into a no-op.
     */
    private val call: WeakReference<Call> = WeakReference(call)

    /**
     * Read inside each posted task rather than when the event is posted, so setting, replacing or
     * clearing it also affects events already queued but not yet run; null means the event is
     * dropped after the Call check.
     */
    internal var listener: CallListener? = null

    internal fun invokeCallConnected(withVideo: Boolean, headers: Map<String, String>?) {
        // Work is deferred to the callback executor, so the listener runs on that executor's
        // thread rather than the caller's, and this method returns before the listener is invoked.
        VICore.callbackExecutor.execute {
            val c = call.get()
            // A collected Call ends the task before the log call, so such dropped events leave no
            // log line.
            if (c == null) return@execute
            // Copied once into a local so the null check and the invocation use the same listener
            // even if the field is reassigned in between.
            val l = listener
            if (l != null) {
                Logger.i("Invoke onCallConnected")
                l.onCallConnected(c, withVideo, headers)
            }
        }
    }

    internal fun invokeCallDisconnected(headers: Map<String, String>?, disconnectReason: CallDisconnectReason) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            val l = listener
            if (l != null) {
                Logger.i("Invoke onCallDisconnected")
                l.onCallDisconnected(c, headers, disconnectReason)
            }
        }
    }

    internal fun invokeCallFailed(code: Int, description: String?, headers: Map<String, String>?) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            val l = listener
            if (l != null) {
                Logger.i("Invoke onCallFailed")
                l.onCallFailed(c, code, description, headers)
            }
        }
    }

    /**
     * Statistics are forwarded under the listener's onCallStatsReceived name.
     */
    internal fun invokeCallStatsReady(callStats: CallStats) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            val l = listener
            if (l != null) {
                Logger.i("Invoke onCallStatsReceived")
                l.onCallStatsReceived(c, callStats)
            }
        }
    }

    internal fun invokeRemoteVideoStreamAdded(videoStream: RemoteVideoStream) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            val l = listener
            if (l != null) {
                Logger.i("Invoke onRemoteVideoStreamAdded (call)")
                l.onRemoteVideoStreamAdded(c, videoStream)
            }
        }
    }

    internal fun invokeRemoteVideoStreamRemoved(videoStream: RemoteVideoStream) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            val l = listener
            if (l != null) {
                Logger.i("Invoke onRemoteVideoStreamRemoved (call)")
                l.onRemoteVideoStreamRemoved(c, videoStream)
            }
        }
    }

    /**
     * Events arriving through CallBaseListener carry an id; this one reports only when the id
     * names the wrapped Call.
     */
    override fun onCallReconnected(callBaseId: String) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            // Example: an event for id "b" reaching the callback of a Call whose id is "a" is
            // ignored, while the same event with id "a" reaches the listener.
            if (c.id == callBaseId) {
                val l = listener
                if (l != null) {
                    Logger.i("Invoke onCallReconnected")
                    l.onCallReconnected(c)
                }
            }
        }
    }

    override fun onCallReconnecting(callBaseId: String) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            if (c.id == callBaseId) {
                val l = listener
                if (l != null) {
                    Logger.i("Invoke onCallReconnecting")
                    l.onCallReconnecting(c)
                }
            }
        }
    }

    override fun onCallUpgradeRequestTimeout(callBaseId: String) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            if (c.id == callBaseId) {
                val l = listener
                if (l != null) {
                    Logger.i("Invoke onCallUpgradeRequestTimeout")
                    l.onCallUpgradeRequestTimeout(c)
                }
            }
        }
    }

    /**
     * The decision object is handed to the listener unchanged; this class does not act on it.
     */
    override fun onCallUpgradeRequested(callBaseId: String, decision: CallUpgradeDecision) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            if (c.id == callBaseId) {
                val l = listener
                if (l != null) {
                    Logger.i("Invoke onCallUpgradeRequested")
                    l.onCallUpgradeRequested(c, decision)
                }
            }
        }
    }

    override fun onInfoReceived(callBaseId: String, type: String, content: String, headers: Map<String, String>?) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            if (c.id == callBaseId) {
                val l = listener
                if (l != null) {
                    Logger.i("Invoke onInfoReceived")
                    l.onInfoReceived(c, type, content, headers)
                }
            }
        }
    }

    override fun onMessageReceived(callBaseId: String, text: String) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            if (c.id == callBaseId) {
                val l = listener
                if (l != null) {
                    Logger.i("Invoke onMessageReceived")
                    l.onMessageReceived(c, text)
                }
            }
        }
    }

    /**
     * headers may be null and are passed through as received.
     */
    override fun onStartRinging(callBaseId: String, headers: Map<String, String>?) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            if (c.id == callBaseId) {
                val l = listener
                if (l != null) {
                    Logger.i("Invoke onStartRinging")
                    l.onStartRinging(c, headers)
                }
            }
        }
    }

    override fun onStopRinging(callBaseId: String) {
        VICore.callbackExecutor.execute {
            val c = call.get()
            if (c == null) return@execute
            if (c.id == callBaseId) {
                val l = listener
                if (l != null) {
                    Logger.i("Invoke onStopRinging")
                    l.onStopRinging(c)
                }
            }
        }
    }
}
