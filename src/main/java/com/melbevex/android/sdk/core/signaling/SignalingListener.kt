/*
 * Connection lifecycle events; the two reconnect events have empty defaults, so implementing them
 * is optional.
 */
package com.melbevex.android.sdk.core.signaling

import com.melbevex.android.sdk.core.ConnectionError

interface SignalingListener {
    fun onConnected()
    fun onDisconnected(error: ConnectionError)
    fun onReconnecting() {}
    fun onReconnected() {}
}
