package com.melbevex.android.sdk.core

/**
 * Represents the state of the [Client] session.
 *
 * @property Disconnecting The client session is disconnecting.
 * @property Disconnected The client session is disconnected.
 * @property Connecting The client session is connecting.
 * @property Connected The client session is connected.
 * @property LoggingIn The client session is logging in.
 * @property LoggedIn The client session is logged in.
 * @property Reconnecting The client session is reconnecting.
 *
 * @see Client
 */
enum class ClientState {
  /**
   * Entry order sets ordinal and compareTo for callers of this public enum. Add new states without
   * reordering the existing ones.
   */
  Disconnecting,

  Disconnected,

  Connecting,

  Connected,

  LoggingIn,

  LoggedIn,

  Reconnecting
}
