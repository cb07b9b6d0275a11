package com.renbero.msdk.core.network.webSocket

/**
 * Callbacks for socket events: open, closing and closed with code and reason, failure, and text
 * messages.
 */
interface PlatformSocketListener {
    fun onOpen()
    fun onClosing(code: Int, reason: String)
    fun onClosed(code: Int, reason: String)
    fun onFailure(t: Throwable)
    fun onMessage(msg: String)
}
