/*
 * Transport lifecycle: open sets Connecting, the handshake Connected, and failure or close
 * Disconnected.
 */
package com.melbevex.android.sdk.core.signaling

internal enum class TransportState {
    Connected,
    Connecting,
    Disconnected,
}
