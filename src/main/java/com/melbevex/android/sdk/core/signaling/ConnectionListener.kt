/*
 * Callbacks for a connection that opens, closes (optionally with an error), reconnects, and
 * finishes reconnecting.
 */
package com.melbevex.android.sdk.core.signaling

import com.melbevex.android.sdk.core.ConnectionError

interface ConnectionListener {
    fun onConnectionOpened()
    fun onConnectionClosed(error: ConnectionError? = null)
    fun onConnectionReconnecting()
    fun onConnectionReconnected()
}
