/*
 * Wraps a Ktor WebSocket session as a WebSocketEngine, with connection state as a StateFlow and
 * incoming messages as a SharedFlow. connect opens the session, stores it, marks Connected and
 * starts a listener in the session's own scope. The listener forwards non-empty frames to messages
 * and resets state when it ends. disconnect and send act on whichever session is currently stored.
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
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class KtorWebSocketEngine(
    private val httpClient: HttpClient,
    private val apiUrl: String
) : WebSocketEngine {
    /**
     * The current session, or null when not connected; send, disconnect and the listener all read
     * it from here.
     */
    private val wsSession = AtomicReference<WebSocketSession?>(null)

    private val _state = MutableStateFlow<WebSocketEngine.State>(WebSocketEngine.State.Disconnected)
    override val state: StateFlow<WebSocketEngine.State> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit suspends the listener until every collector takes a message,
     * and messages arriving while nobody collects are dropped.
     */
    private val _messages = MutableSharedFlow<String>()
    override val messages: SharedFlow<String> = _messages.asSharedFlow()

    private fun clearSession(error: Throwable? = null) {
        _state.value = if (error == null) {
            WebSocketEngine.State.Disconnected
        } else {
            WebSocketEngine.State.Error(error)
        }

        // Cancelling the session scope also stops the listener launched in it.
        wsSession.get()?.cancel()
        wsSession.set(null)
    }

    private fun startListenWebSocket() {
        val webSocket = wsSession.get() ?: return
        webSocket.incoming
            .receiveAsFlow()
            // Text and binary frames are turned into strings, any other frame into an empty one
            .map {
                when (it) {
                    is Frame.Text -> {
                        it.readText()
                    }

                    is Frame.Binary -> {
                        // Binary payloads are decoded as UTF-8 text.
                        it.readBytes().decodeToString()
                    }

                    else -> {
                        ""
                    }
                }
            }.filter { it.isNotEmpty() }
            .onEach { message ->
                _messages.emit(message)
            }
            .onCompletion {
                // A listener whose session has already been replaced or cleared leaves state alone.
                if (wsSession.get() !== webSocket) return@onCompletion
                // Cancellation counts as a normal end and gives Disconnected; any other cause,
                // such as a failed read, gives Error with that cause.
                when (it) {
                    is CancellationException -> clearSession()
                    else -> clearSession(it)
                }
            }
            .catch { exception ->
                Log.log.d { "Ws error: $exception" }
            }
            .launchIn(webSocket)
    }

    override suspend fun connect() {
        val response: Response<WebSocketSession> = kotlin.runCatching {
            httpClient.webSocketSession {
                url(this@KtorWebSocketEngine.apiUrl)
            }
        }.fold(
            onSuccess = { Response.Success(it) },
            onFailure = { Response.Error.General(it, it.message) }
        )

        // A failed handshake only sets Error and leaves any stored session as it was.
        when (response) {
            is Response.Error -> _state.value = WebSocketEngine.State.Error(response.exception)
            is Response.Success -> {
                wsSession.set(response.value)
                _state.value = WebSocketEngine.State.Connected
                // Runs after the session is stored, since the listener reads it from wsSession and
                // returns at once on null.
                startListenWebSocket()
            }
        }
    }

    override suspend fun disconnect() {
        // The close frame is sent before clearSession cancels the scope.
        wsSession.get()?.close()
        clearSession()
    }

    override suspend fun send(message: String) {
        // A message sent while no session is stored is dropped without an error.
        val session = wsSession.get() ?: return
        session.send(Frame.Text(message))
    }
}
