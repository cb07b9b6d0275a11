/*
 * Wraps an OkHttp WebSocket as a Transport. open stores a one-shot onOpen callback, marks the
 * state Connecting and starts the socket. The listener then updates state and calls the Transport
 * callbacks. It acts only on events from the socket currently held in ws, so late events from a
 * replaced socket are ignored. Incoming text is buffered while no onMessage handler is set and
 * replayed in arrival order once one is assigned.
 */
package com.melbevex.android.sdk.core.signaling

import com.melbevex.android.sdk.core.ConnectionError
import com.melbevex.android.sdk.core.logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

internal class VoxWebSocket(
    override val id: String,
    setupPingInterval: Boolean,
) : Transport {
    private var ws: WebSocket? = null
    override var state = TransportState.Disconnected
    override var onMessage: ((message: String) -> Unit)? = null
        /**
         * The setter and the message callback share this object's lock. The backlog is therefore
         * replayed before the new handler is stored, and a message arriving meanwhile waits and
         * then reaches the new handler after the backlog.
         */
        @Synchronized set(value) {
            // Deliver messages that arrived while no listener was set
            value?.let {
                if (unconsumedMessages.isNotEmpty()) {
                    Logger.i("$wsInfo: send unconsumed messages")
                    unconsumedMessages.forEach {
                        value.invoke(it)
                    }
                    unconsumedMessages.clear()
                }
            }
            field = value
        }
    override var onConnectionClosed: ((error: ConnectionError) -> Unit)? = null
    private val unconsumedMessages = mutableListOf<String>()
    private var onConnectionOpened: (() -> Unit)? = null
    /**
     * Adding the identity hash in hex tells instances with the same id apart in logs.
     */
    private val wsInfo get() = "WS[$id, ${Integer.toHexString(this.hashCode())}]"

    private val client = OkHttpClient.Builder().apply {
        readTimeout(40000L, TimeUnit.MILLISECONDS)
        writeTimeout(40000L, TimeUnit.MILLISECONDS)
        if (setupPingInterval) {
            // OkHttp pings every 5 s, and a missed pong fails the socket through onFailure.
            pingInterval(5000L, TimeUnit.MILLISECONDS)
        }
    }.build()

    private val webSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Logger.i("$wsInfo: onOpen")
            // Only the socket is kept, so the handshake response is released here.
            response.close()
            if (webSocket == ws) {
                state = TransportState.Connected
                onConnectionOpened?.invoke()
                onConnectionOpened = null
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(this@VoxWebSocket) {
                onMessage?.invoke(text)
                    ?: run {
                        Logger.i("$wsInfo: onMessage: listener is not set, keep the message")
                        unconsumedMessages.add(text)
                    }
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Logger.w("$wsInfo: onFailure: $t")
            if (webSocket == ws) {
                state = TransportState.Disconnected
                unconsumedMessages.clear()
                ws = null
                onConnectionClosed?.invoke(ConnectionError.InternalError)
                onConnectionOpened = null
            }
            response?.close()
        }

        // Reports the close but leaves ws set. When onClosed follows, the state is already
        // Disconnected, so the handler is not called twice.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Logger.i("$wsInfo: onClosing: code: $code, reason: $reason")
            if (webSocket == ws) {
                state = TransportState.Disconnected
                unconsumedMessages.clear()
                onConnectionClosed?.invoke(ConnectionError.InternalError)
                onConnectionOpened = null
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Logger.i("$wsInfo: onClosed: code: $code, reason: $reason")
            if (webSocket == ws) {
                // A connected socket that was closed locally still reads Connected here, so
                // onConnectionClosed fires; GWReconnector.stop clears that handler before closing.
                val notifyClosed = state != TransportState.Disconnected
                state = TransportState.Disconnected
                unconsumedMessages.clear()
                ws = null
                if (notifyClosed) onConnectionClosed?.invoke(ConnectionError.InternalError)
                onConnectionOpened = null
            }
        }
    }

    override fun close() {
        Logger.i("$wsInfo: close")
        when (state) {
            // A socket that is still handshaking is cancelled outright; otherwise the close frame
            // carries code 1000, normal closure.
            TransportState.Connecting -> ws?.cancel()
            else -> ws?.close(1000, null)
        }
        synchronized(this) { unconsumedMessages.clear() }
    }

    /**
     * Returns false when there is no socket or OkHttp does not accept the message.
     */
    override fun sendMessage(message: String) = ws?.send(message) ?: false

    override val host: String?
        get() = ws?.request()?.url?.host
    override val request: Request?
        get() = ws?.request()

    override fun open(url: Request, onOpen: () -> Unit) {
        Logger.i("$wsInfo: open")
        onConnectionOpened = onOpen
        state = TransportState.Connecting
        ws = client.newWebSocket(url, webSocketListener)
    }

}
