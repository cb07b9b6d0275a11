/*
 * Lists the three reasons a disconnect can be reported: already disconnected, started by the user,
 * or connection lost.
 */
package com.melbevex.android.sdk.core

enum class DisconnectReason {
    AlreadyDisconnected,
    UserInitiated,
    ConnectionLost
}
