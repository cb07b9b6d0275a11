/*
 * Immutable value holding a call's direction, connection state and peer number.
 */
package app.call.state

data class ActiveCallSnapshot(
    val isIncoming: Boolean,
    val isConnected: Boolean,
    val peerNumber: String,
)
