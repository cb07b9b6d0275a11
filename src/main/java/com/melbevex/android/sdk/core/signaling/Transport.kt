/*
 * Defines a message transport: open takes a request and a one-shot callback for success. Incoming
 * text arrives through onMessage and loss through onConnectionClosed. sendMessage reports whether
 * the message was accepted.
 */
package com.melbevex.android.sdk.core.signaling

import com.melbevex.android.sdk.core.ConnectionError
import okhttp3.Request

internal typealias TransportConnectionListener = (Transport) -> Unit

internal interface Transport {
    val id: String
    val state: TransportState
    val host: String?
    val request: Request?
    var onConnectionClosed: ((error: ConnectionError) -> Unit)?
    var onMessage: ((message: String) -> Unit)?
    fun open(url: Request, onOpen: () -> Unit)
    fun sendMessage(message: String): Boolean
    fun close()
}
