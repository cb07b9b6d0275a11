/*
 * Exposes a socket connection's state as a StateFlow and incoming text messages as a SharedFlow,
 * with suspend calls to connect, disconnect and send.
 */
package com.renbero.msdk.core.network.webSocket

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface WebSocketEngine {

    val state: StateFlow<State>
    val messages: SharedFlow<String>

    sealed class State {
        object Connected : State()
        object Disconnected : State()
        class Error(val cause: Throwable) : State()
    }

    suspend fun connect()
    suspend fun disconnect()
    suspend fun send(message: String)
}
