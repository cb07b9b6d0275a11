package com.melbevex.android.sdk.core

/**
 * This is the main gateway to the Melbevex SDK.
 *
 * The Client class is a singleton that manages the connection and the login process.
 */
object Client {
  /**
   * This runs on first access to Client. If VICore is not initialized, the exception surfaces
   * wrapped as an initializer error, and the JVM then leaves the object unusable for the rest of
   * the process. Every later call fails with NoClassDefFoundError, even after VICore is
   * initialized. Initialize the SDK before touching Client.
   */
  init {
    if (!VICore.isInitialized) {
      throw IllegalStateException("Melbevex SDK is not initialized")
    }
  }

  /**
   * Returns the state of the client session.
   */
  fun getClientState(): ClientState = ClientCore.state

  /**
   * Returns the display name of the user.
   */
  val displayName: String?
    get() = ClientCore.displayName

  /**
   * Connects with the given [ConnectOptions].
   *
   * @param options ConnectOptions for the connection.
   * @param callback Connection callback:
   * [onSuccess][ConnectionCallback.onSuccess] when connection is successful,
   * [onFailure][ConnectionCallback.onFailure] when connection has failed.
   */
  fun connect(options: ConnectOptions, callback: ConnectionCallback) =
    ClientCore.connect(options, callback)

  /**
   * Stops the active session.
   *
   * @see ClientCore.disconnect
   */
  fun disconnect() = ClientCore.disconnect()

  /**
   * Logs in the existing user with the given username and password.
   *
   * @param username Fully-qualified Melbevex username.
   * @param password Password for the specified username.
   * @param callback [LoginCallback] object.
   */
  fun login(username: String, password: String, callback: LoginCallback) =
    ClientCore.login(username, password, callback)

  /**
   * Logs in the existing user with an access token.
   *
   * @param username Fully-qualified Melbevex username.
   * @param accessToken The string with the actual token.
   * @param callback [LoginCallback] object.
   */
  fun loginWithAccessToken(username: String, accessToken: String, callback: LoginCallback) =
    ClientCore.loginWithAccessToken(username, accessToken, callback)

  /**
   * Logs in the existing user with a one-time key.
   *
   * @param username Fully-qualified Melbevex username.
   * @param hash A hash generated from a one-time key.
   * @param callback [LoginCallback] object.
   */
  fun loginWithOneTimeKey(username: String, hash: String, callback: LoginCallback) {
    // The block body makes this method return Unit, whatever ClientCore returns. The
    // expression-bodied methods around it take their return type from ClientCore instead, so
    // changing ClientCore can change this public API.
    ClientCore.loginWithOneTimeKey(username, hash, callback)
  }

  /**
   * Refreshes an access token that was obtained earlier.
   *
   * @param username Fully-qualified Melbevex username.
   * @param refreshToken The refresh token obtained earlier.
   * @param callback [RefreshTokenCallback] object.
   */
  fun refreshToken(username: String, refreshToken: String, callback: RefreshTokenCallback) =
    ClientCore.refreshToken(username, refreshToken, callback)

  /**
   * Requests a one-time key for the user.
   *
   * @param username Fully-qualified Melbevex username.
   * @param callback [GenerateOneTimeKeyCallback] object.
   */
  fun requestOneTimeKey(username: String, callback: GenerateOneTimeKeyCallback) =
    ClientCore.requestOneTimeKey(username, callback)

  /**
   * Sets a [ClientSessionListener] that is responsible for handling events related to the client session.
   *
   * @param listener [ClientSessionListener] object.
   */
  fun setClientSessionListener(listener: ClientSessionListener?) =
    run { ClientCore.clientSessionListener = listener }

  /**
   * Registers for push notifications.
   */
  fun registerForPushNotifications(pushConfig: PushConfig, callback: RegisterPushTokenCallback?) =
    ClientCore.registerForPushNotifications(pushConfig, callback)

  /**
   * Unregisters from push notifications.
   */
  fun unregisterFromPushNotifications(pushConfig: PushConfig, callback: RegisterPushTokenCallback?) =
    ClientCore.unregisterFromPushNotifications(pushConfig, callback)

  /**
   * Handles push notifications.
   */
  fun handlePushNotification(notification: Map<String, String>) =
    ClientCore.handlePushNotification(notification)
}
