package com.melbevex.android.sdk.core

/**
 * Represents the state of an [Authenticator].
 *
 * @property DISCONNECTING The authenticator is disconnecting.
 * @property DISCONNECTED The authenticator is disconnected.
 * @property REQUEST_TO_BALANCER The authenticator is requesting to the balancer.
 * @property CONNECTING The authenticator is connecting.
 * @property CONNECTED The authenticator is connected, but not logged in.
 * @property TRY_LOGIN The authenticator is trying to log in.
 * @property LOGGED_IN The authenticator is logged in.
 * @property RECONNECTING The authenticator is reconnecting.
 * @see Authenticator
 */
internal enum class AuthenticatorState {
  DISCONNECTING,

  DISCONNECTED,

  /**
   * This state has no namesake in the public ClientState. TRY_LOGIN is the step that ClientState
   * calls LoggingIn.
   */
  REQUEST_TO_BALANCER,

  CONNECTING,

  CONNECTED,

  TRY_LOGIN,

  LOGGED_IN,

  RECONNECTING
}
