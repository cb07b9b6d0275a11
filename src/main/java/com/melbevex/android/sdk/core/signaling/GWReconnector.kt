/*
 * Opens gateway WebSocket connections for one connection id and retries until one opens, the
 * retries run out, or a 30-second deadline passes. start stores both callbacks and makes the first
 * attempt. Each failed transport reports through onClose, which schedules the next reconnect 2 s
 * later. Success, exhaustion or timeout clears both callbacks, and later events check for a null
 * failure callback to see that the cycle is over. Transport and timer callbacks move onto the
 * executor before touching this state.
 */
package com.melbevex.android.sdk.core.signaling

import com.melbevex.android.sdk.core.ConnectionError
import com.melbevex.android.sdk.core.VICore
import com.melbevex.android.sdk.core.logging.Logger
import okhttp3.Request
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class GWReconnector(
    private val connectionId: String,
    private val gateway: String,
    private val supportedFeatures: Long,
    private val executor: ScheduledExecutorService,
) {
    private var isHuawei = false
    private var transport: Transport? = null
    /**
     * Counts attempts in the current cycle, including the one made by start; reset to 0 on
     * success.
     */
    private var attempts = 0
    private var reconnectFuture: ScheduledFuture<*>? = null
    private val timer = Timer()
    private var onTransportConnected: TransportConnectionListener? = null
    private var onTransportConnectionFailed: ((ConnectionError) -> Unit)? = null

    private fun reconnect(request: Request) {
        ++attempts
        // Each attempt gets a fresh socket with pings enabled, and its close handler passes that
        // transport to onClose.
        transport = VoxWebSocket("gw", true).apply {
            onConnectionClosed = { error -> onClose(this, error) }
        }
        Logger.i("GWReconnector: reconnect: created transport: $transport, for: $gateway, connectionId: $connectionId")
        transport?.let { openedTransport ->
            openedTransport.open(request) {
                executor.execute {
                    Logger.i("GWReconnector: onOpen: $openedTransport, connectionId: $connectionId")
                    timer.cancel()
                    timer.purge()
                    // Detaching the retry handler stops later closures of the handed-over
                    // transport from starting another attempt; the caller owns it from here.
                    transport?.onConnectionClosed = null
                    transport = null
                    attempts = 0
                    onTransportConnected?.invoke(openedTransport)
                    onTransportConnected = null
                    onTransportConnectionFailed = null
                }
            }
        }
    }

    private fun onClose(closedTransport: Transport, reason: ConnectionError) {
        executor.execute {
            Logger.i("GWReconnector: onClose: $closedTransport, connectionId: $connectionId")
            closedTransport.onConnectionClosed = null
            // A null failure callback means the cycle already ended, so a late close is ignored.
            if (onTransportConnectionFailed == null) return@execute
            transport = null
            // Failures of attempts 1 to 14 each schedule another try. When the 15th closes,
            // attempts is 15 and that close's reason is reported. Fourteen waits of 2000 ms add up
            // to 28 s, so the 30 s deadline can end the cycle first.
            if (attempts < 15) {
                reconnectFuture = executor.schedule(Runnable {
                    reconnect(buildRequest())
                }, 2000, TimeUnit.MILLISECONDS)
            } else {
                timer.cancel()
                timer.purge()
                onTransportConnectionFailed?.invoke(reason)
                onTransportConnected = null
                onTransportConnectionFailed = null
            }
        }
    }

    internal fun start(isHuawei: Boolean, onConnected: TransportConnectionListener, onConnectionFailed: (ConnectionError) -> Unit) {
        Logger.i("GWReconnector: start")
        this.isHuawei = isHuawei
        this.onTransportConnected = onConnected
        this.onTransportConnectionFailed = onConnectionFailed
        reconnect(buildRequest())
        // stop closes the pending transport with its handler detached, so no onClose follows. Both
        // callbacks are cleared before the captured onConnectionFailed receives Timeout.
        timer.schedule(object : TimerTask() {
            override fun run() {
                executor.execute {
                    if (onTransportConnectionFailed == null) return@execute
                    Logger.e("GWReconnector: reconnect timeout")
                    stop()
                    onTransportConnected = null
                    onTransportConnectionFailed = null
                    onConnectionFailed.invoke(ConnectionError.Timeout)
                }
            }
        }, 30000)
    }

    internal fun stop() {
        Logger.i("GWReconnector: stop, connectionId: $connectionId")
        reconnectFuture?.cancel(true)
        reconnectFuture = null
        transport?.onConnectionClosed = null
        transport?.close()
        timer.cancel()
        timer.purge()
    }

    private fun buildRequest(): Request {
        // The flag given to start chooses the client_platform query value.
        val platform = if (isHuawei) "huawei" else "android"
        // A sub-version of the form "name-x.y.z" is appended to the client version
        val clientVersion = if ((VICore.subVersion ?: "").matches(Regex("""^[a-z]+-(\d{1,3}\.){2}\d{1,3}$"""))) { "android-3.2.0_${VICore.subVersion}" } else "android-3.2.0"
        // Each retry rebuilds the same request from the gateway host, connection id and features
        // bitmask.
        val url =
            "wss://${gateway}/platform?version=5&referrer=platform&client=voxmobile&video=true&client_platform=${platform}&im_version=2&client_version=${clientVersion}&id=${connectionId}&features=${supportedFeatures}"
        return Request.Builder().url(url).build()
    }
}
