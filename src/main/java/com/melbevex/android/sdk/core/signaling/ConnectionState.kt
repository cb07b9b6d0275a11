/*
 * The lifecycle states of a connection, including the transitional ones.
 */
package com.melbevex.android.sdk.core.signaling

enum class ConnectionState {
    Connected,
    Connecting,
    Disconnected,
    Disconnecting,
    Reconnecting
}
