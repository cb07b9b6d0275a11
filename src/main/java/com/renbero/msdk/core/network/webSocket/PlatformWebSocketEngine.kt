/*
 * Opens one Ktor WebSocket session to apiUrl and turns its incoming text and binary frames into a
 * stream of strings. connect stores the session, marks it Connected and starts a collector in the
 * session's own scope; that collector feeds messages and, when it ends, resets the shared
 * wsSession and state. disconnect and send both act on whichever session is current.
 */
package com.renbero.msdk.core.network.webSocket

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.utils.Log
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.url
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class PlatformWebSocketEngine(
    private val httpClient: HttpClient,
    private val apiUrl: String
) : WebSocketEngine {
    /**
     * Written by connect and clearSession and read by the collector and send, so every reader sees
     * the latest session.
     */
    @Volatile
    private var wsSession: WebSocketSession? = null

    private val _state = MutableStateFlow<WebSocketEngine.State>(value = WebSocketEngine.State.Disconnected)
    override val state: StateFlow<WebSocketEngine.State> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit waits for current collectors and drops a message when there
     * are none.
     */
    private val _messages = MutableSharedFlow<String>()
    override val messages = _messages.asSharedFlow()


    /**
     * Sets state before dropping the session: Disconnected when error is null, otherwise Error
     * with that cause.
     */
    private fun clearSession(error: Throwable? = null) {
        _state.value = when (error) {
            null -> WebSocketEngine.State.Disconnected
            else -> WebSocketEngine.State.Error(error)
        }
        wsSession?.cancel()
        wsSession = null
    }

    private fun startListenWebSocket(){
        // Captured so that a collector finishing after its session was replaced or cleared leaves
        // the newer state alone.
        val session = wsSession
        // Text and UTF-8 decoded binary frames pass through; other frame types become empty
        // strings and are filtered out.
        wsSession
            ?.incoming
            ?.consumeAsFlow()
            ?.map { frame ->
                when (frame) {
                    is Frame.Text -> frame.readText()
                    is Frame.Binary -> frame.data.decodeToString()
                    else -> ""
                }
            }
            ?.filter { message -> message.isNotEmpty() }
            ?.onEach { message ->
                Log.log.d{ "Ws message: $message" }
                _messages.emit(value = message)
            }
            ?.onCompletion { error ->
                if (wsSession !== session) return@onCompletion
                // Cancellation counts as a plain disconnect, and a normal end (null) also gives
                // Disconnected.
                when (error) {
                    is CancellationException -> clearSession()
                    else -> clearSession(error = error)
                }
            }
            ?.catch { error ->
                Log.log.d{ "Ws error: $error" }
            }
            ?.launchIn(wsSession!!)
    }

    override suspend fun connect() {
        // Any Throwable from the handshake becomes an Error state and is not rethrown.
        when (val response = try {
            Response.Success(httpClient.webSocketSession { url(apiUrl) })
        } catch (e: Throwable) {
            Response.Error.General(e, e.message)
        }) {
            is Response.Success -> {
                wsSession = response.value
                _state.value = WebSocketEngine.State.Connected
                startListenWebSocket()
            }

            is Response.Error -> {
                _state.value = WebSocketEngine.State.Error(cause = response.exception)
            }
        }
    }

    override suspend fun disconnect() {
        // clearSession then cancels the session scope, which stops the collector.
        wsSession?.close()
        clearSession()
    }

    override suspend fun send(message: String) {
        // With no session, the message is dropped silently.
        val session = wsSession ?: return
        session.send(frame = Frame.Text(text = message))
    }
}
