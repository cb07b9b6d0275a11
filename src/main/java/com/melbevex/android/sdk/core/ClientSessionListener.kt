package com.melbevex.android.sdk.core

/**
 * An interface for handling events related to the client session.
 */
interface ClientSessionListener {
  /**
   * Called when the connection with the server is closed.
   *
   * @param reason [DisconnectReason] enum object with the disconnection reason.
   */
  fun onConnectionClosed(reason: DisconnectReason)

  /**
   * Called on a successful reconnection attempt.
   */
  fun onReconnected() {}

  /**
   * Called on the start of the reconnection attempt.
   */
  fun onReconnecting() {}
}
