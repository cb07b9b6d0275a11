/*
 * Tracks the SDK client's connection and login lifecycle in one `ClientState`. It sends connect,
 * login, token refresh and one-time-key requests to an `Authenticator`, and hands every result to
 * `VICore.callbackExecutor`. The public entry points queue their work on `VoxExecutor`; most of
 * them first check or set the state. `Authenticator` callbacks and the `AuthenticatorListener`
 * events (disconnected, reconnecting, reconnected) move the state onward. Gateway messages from
 * `GWConnection` are decoded and sent to the authenticator or the push manager. A device UUID is
 * kept in SharedPreferences and sent as the device token with each login and refresh request.
 */
package com.melbevex.android.sdk.core

import android.content.Context
import android.content.SharedPreferences
import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.android.sdk.core.proto.MessageAuthProto
import com.melbevex.android.sdk.core.proto.MessageProto
import com.melbevex.android.sdk.core.proto.MessagePushProto
import com.melbevex.android.sdk.core.signaling.GWConnection
import com.melbevex.android.sdk.core.signaling.MessageListener
import kotlinx.serialization.builtins.nullable
import java.util.UUID

/**
 * A singleton whose `init` runs once, on first access. It registers the gateway listener and loads
 * the device UUID before any member can be used.
 */
internal object ClientCore: AuthenticatorListener {

    /**
     * Key of the device UUID inside the preferences file named by `VOX_SHARED_PREFERENCES`.
     */
    private const val VOX_DEVICE_UID = "com.melbevex.sdk.client.Client.DeviceToken"
    private const val VOX_SHARED_PREFERENCES = "com.melbevex.sdk.Client.SharedPreferences"
    /**
     * Keys of the login-data maps passed to the authenticator. `deviceToken` goes into every login
     * and refresh map.
     */
    private const val DEVICE_TOKEN = "deviceToken"
    private const val ACCESS_TOKEN = "accessToken"
    private const val REFRESH_TOKEN = "refreshToken"

    /**
     * Assigned by `printDeviceUuid` during `init`, so it is set before any login method reads it.
     */
    private lateinit var deviceUuid: String
    /**
     * Set from a successful login's result and cleared to null in `onDisconnected`.
     */
    internal var displayName: String? = null
        private set


    internal val authenticator: Authenticator = Authenticator()
    internal val pushManager = PushManager()
    internal var clientSessionListener: ClientSessionListener? = null
    /**
     * Moves Disconnected → Connecting → Connected → LoggingIn → LoggedIn, with Reconnecting and
     * Disconnecting on the side. `connect` and the login methods read and write it on the caller's
     * thread, before queuing their work.
     */
    internal var state: ClientState = ClientState.Disconnected
        private set

    private val messageListener = object : MessageListener {
        override fun onMessage(message: String, seq: Int) {
            // Each raw message is decoded and dispatched on `VoxExecutor`, not on the thread that
            // delivered it.
            VoxExecutor.execute({
                // Messages that cannot be parsed are ignored
                val proto = try {
                    // The nullable serializer lets a JSON `null` decode to null. Such a message is
                    // then dropped, just like one that fails to parse.
                    CoreJSONConverter.json.decodeFromString(MessageProto.serializer().nullable, message)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (proto != null) {
                    // Login and token-refresh successes are logged with only their sequence
                    // number, so their bodies never reach the log. Every other message is logged
                    // in full.
                    when (proto) {
                        is MessageAuthProto.LoginSuccessful ->
                            Logger.i("${getClientInfo()}: onMessage: loginSuccessful, seq: $seq")
                        is MessageAuthProto.RefreshOauthTokenSuccessful ->
                            Logger.i("${getClientInfo()}: onMessage: refreshOAuthSuccessful, seq: $seq")
                        else ->
                            Logger.logLargeString("${getClientInfo()}: onMessage: $message")
                    }
                    // Auth messages go to the authenticator and push results go to the push
                    // manager. Any other decoded type is only logged.
                    if (proto is MessageAuthProto) {
                        authenticator.handleMessage(proto)
                    } else if (proto is MessagePushProto.Result) {
                        pushManager.handleMessage(proto)
                    }
                }
            })
        }

    }

    /**
     * Setting `authenticator.listener` here is what routes `onDisconnected`, `onReconnecting` and
     * `onReconnected` to this object.
     */
    init {
        GWConnection.addMessageListener(messageListener)
        authenticator.listener = this@ClientCore
        printDeviceUuid()
        Logger.i("${getClientInfo()} Melbevex SDK version: 3.2.0")
    }

    /**
     * Reuses the stored UUID, or creates and stores a new one on first run. The `isInitialized`
     * guard makes later calls log nothing and do nothing.
     */
    private fun printDeviceUuid() {
        if (!::deviceUuid.isInitialized) {
            val sharedPref: SharedPreferences =
                VICore.applicationContext.getSharedPreferences(
                    VOX_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE
                )
            sharedPref.getString(VOX_DEVICE_UID, null)?.let {
                deviceUuid = it
            } ?: run {
                val newDeviceUuid = UUID.randomUUID().toString()
                with (sharedPref.edit()){
                    putString(VOX_DEVICE_UID, newDeviceUuid)
                    // `apply()` writes in the background. The field is assigned right after, so
                    // the value can be used at once without waiting for the disk.
                    apply()
                }
                deviceUuid = newDeviceUuid
            }
            Logger.i("${getClientInfo()} device id = $deviceUuid")
        }
    }

    /**
     * Prefix for log lines, showing the current state, e.g. "Client [Connected]".
     */
    private fun getClientInfo(): String {
        return "Client [$state]"
    }

    /**
     * Accepted only from Disconnected. State becomes Connecting before the task is queued, so a
     * second call made right after the first fails with `InvalidState` even if the first task has
     * not run yet.
     */
    internal fun connect(options: ConnectOptions, callback: ConnectionCallback) {
        Logger.i("${getClientInfo()} connect: $options")
        if (state != ClientState.Disconnected) {
            Logger.e("${getClientInfo()} connect: Invalid state")
            VICore.callbackExecutor.execute {
                val connectionError = ConnectionError.InvalidState
                Logger.i("Invoke ConnectionCallback onFailure - $connectionError")
                callback.onFailure(connectionError)
            }
            return
        }
        state = ClientState.Connecting
        VoxExecutor.execute({
            // On success the state becomes Connected; on failure it returns to Disconnected and
            // the error is mapped with `asConnectionError()`.
            authenticator.connect(options, {
                state = ClientState.Connected
                Logger.i("${getClientInfo()} onConnected")
                VICore.callbackExecutor.execute {
                    Logger.i("Invoke ConnectionCallback onSuccess")
                    callback.onSuccess()
                }
            }, { error ->
                state = ClientState.Disconnected
                Logger.i("${getClientInfo()} onConnectionFailed")
                VICore.callbackExecutor.execute {
                    Logger.i("Invoke ConnectionCallback onFailure - $error")
                    callback.onFailure(error.asConnectionError())
                }
            })
        })
    }

    /**
     * Unlike `connect`, the state check happens inside the queued task. When already disconnected,
     * only the session listener hears `AlreadyDisconnected`. Otherwise the state becomes
     * Disconnecting, and the final Disconnected arrives through `onDisconnected`.
     */
    internal fun disconnect() {
        Logger.i("${getClientInfo()} disconnect")
        VoxExecutor.execute({
            if (state == ClientState.Disconnected) {
                clientSessionListener?.let {
                    VICore.callbackExecutor.execute {
                        it.onConnectionClosed(DisconnectReason.AlreadyDisconnected)
                    }
                }
                return@execute
            }
            state = ClientState.Disconnecting
            authenticator.disconnect()
        })
    }

    /**
     * Needs Connected and moves to LoggingIn before queuing. The callbacks pass through
     * `processLoginSuccess` or `processLoginFailed`, which set the final state.
     */
    internal fun login(username: String, password: String, callback: LoginCallback) {
        Logger.i("${getClientInfo()} login: username=$username")
        if (state != ClientState.Connected) {
            Logger.e("${getClientInfo()} login: Invalid state")
            VICore.callbackExecutor.execute {
                val loginError = LoginError.InvalidState
                Logger.i("Invoke LoginCallback onFailure - $loginError")
                callback.onFailure(loginError)
            }
            return
        }
        state = ClientState.LoggingIn
        VoxExecutor.execute({
            // The login-data map for a password login carries only the device token.
            val ld = mutableMapOf<String, String>().apply {
                put(DEVICE_TOKEN, deviceUuid)
            }.toMap()
            authenticator.logInWithPassword(username, password, ld, { loginSuccess ->
                processLoginSuccess(username, loginSuccess, callback)
            }, { loginFailed ->
                processLoginFailed(loginFailed, callback)
            })
        })
    }

    /**
     * Same state rules as `login`. The one-time-key hash is sent in place of a password.
     */
    internal fun loginWithOneTimeKey(username: String, hash: String, callback: LoginCallback) {
        Logger.i("${getClientInfo()} loginWithOneTimeKey: username=$username")
        if (state != ClientState.Connected) {
            Logger.e("${getClientInfo()} login: Invalid state")
            VICore.callbackExecutor.execute {
                val loginError = LoginError.InvalidState
                Logger.i("Invoke LoginCallback onFailure - $loginError")
                callback.onFailure(loginError)
            }
            return
        }
        state = ClientState.LoggingIn
        VoxExecutor.execute({
            val ld = mutableMapOf<String, String>().apply {
                put(DEVICE_TOKEN, deviceUuid)
            }.toMap()
            authenticator.logInWithOneTimeKey(username, hash, ld, { loginSuccess ->
                processLoginSuccess(username, loginSuccess, callback)
            }, { loginFailed ->
                processLoginFailed(loginFailed, callback)
            })
        })
    }

    internal fun loginWithAccessToken(username: String, accessToken: String, callback: LoginCallback) {
        Logger.i("${getClientInfo()} loginWithAccessToken: username=$username")
        if (state != ClientState.Connected) {
            Logger.e("${getClientInfo()} login: Invalid state")
            VICore.callbackExecutor.execute {
                val loginError = LoginError.InvalidState
                Logger.i("Invoke LoginCallback onFailure - $loginError")
                callback.onFailure(loginError)
            }
            return
        }
        // Only the first five characters of a longer token are logged, e.g. "abcdefgh" is logged
        // as "abcde...". A token of five characters or fewer is logged in full.
        if (accessToken.length > 5) {
            Logger.i("${getClientInfo()} loginWithAccessToken: user = $username, accessToken = ${accessToken.substring(0, 5)}...")
        } else {
            Logger.i("${getClientInfo()} loginWithAccessToken: user = $username, accessToken = $accessToken")
        }
        state = ClientState.LoggingIn
        VoxExecutor.execute({
            val ld = mutableMapOf<String, String>().apply {
                // The access token travels inside the login-data map, next to the device token.
                put(ACCESS_TOKEN, accessToken)
                put(DEVICE_TOKEN, deviceUuid)
            }.toMap()
            authenticator.logInWithToken(username, ld, { loginSuccess ->
                processLoginSuccess(username, loginSuccess, callback)
            }, { loginFailed ->
                processLoginFailed(loginFailed, callback)
            })
        })
    }

    /**
     * Allowed in Connected, LoggingIn or LoggedIn; the check runs inside the queued task. The
     * state is never changed here, and success skips `processLoginSuccess`, so `displayName` and
     * `Shared.user` stay as they were.
     */
    internal fun refreshToken(username: String, refreshToken: String, callback: RefreshTokenCallback) {
        if (refreshToken.length > 5) {
            Logger.i("${getClientInfo()} refreshToken: user = $username, token = ${refreshToken.substring(0, 5)}...")
        } else {
            Logger.i("${getClientInfo()} refreshToken: user = $username, token = $refreshToken")
        }
        VoxExecutor.execute({
            if (state != ClientState.Connected && state != ClientState.LoggingIn && state != ClientState.LoggedIn) {
                // `take(5)` does not throw on short tokens, unlike the `substring(0, 5)` calls
                // guarded by length checks above.
                Logger.w("${getClientInfo()} refreshToken: user = $username, token = ${refreshToken.take(5)}... Invalid state")
                VICore.callbackExecutor.execute {
                    val loginError = LoginError.InvalidState
                    Logger.i("Invoke RefreshTokenCallback onFailure - $loginError")
                    callback.onFailure(loginError)
                }
                return@execute
            }
            val ld = mutableMapOf<String, String>().apply {
                put(REFRESH_TOKEN, refreshToken)
                put(DEVICE_TOKEN, deviceUuid)
            }.toMap()
            authenticator.refreshToken(username, ld, { loginSuccess ->
                VICore.callbackExecutor.execute {
                    Logger.i("Invoke RefreshTokenCallback onSuccess")
                    callback.onSuccess(loginSuccess.authParams)
                }
            }, { loginFailed ->
                VICore.callbackExecutor.execute {
                    val loginError: LoginError = loginFailed.asLoginError()
                    Logger.i("Invoke RefreshTokenCallback onFailure - $loginError")
                    callback.onFailure(loginError)
                }
            })
        })
    }

    /**
     * No state check is made here. Failures are mapped to `LoginError` with `asLoginError()`, the
     * same as login failures.
     */
    internal fun requestOneTimeKey(username: String, callback: GenerateOneTimeKeyCallback) {
        Logger.i("${getClientInfo()} requestOneTimeKey(user = $username )")
        VoxExecutor.execute({
            authenticator.requestOneTimeKey(username, { result ->
                VICore.callbackExecutor.execute {
                    Logger.i("Invoke GenerateOneTimeKeyCallback onSuccess")
                    callback.onSuccess(result.oneTimeKey)
                }
            }, { error ->
                VICore.callbackExecutor.execute {
                    val loginError: LoginError = error.asLoginError()
                    Logger.i("Invoke GenerateOneTimeKeyCallback onFailure - $loginError")
                    callback.onFailure(loginError)
                }
            })
        })
    }

    /**
     * Clears the session data and tells the push manager of the Disconnected state before
     * notifying the session listener.
     */
    override fun onDisconnected(reason: DisconnectReason) {
        Logger.i("${getClientInfo()} onDisconnected: reason: $reason")
        state = ClientState.Disconnected
        displayName = null
        Shared.user = null
        pushManager.handleClientState(state)
        clientSessionListener?.let {
            VICore.callbackExecutor.execute {
                it.onConnectionClosed(reason)
            }
        }
    }

    override fun onReconnecting() {
        state = ClientState.Reconnecting
        Logger.i("${getClientInfo()} onReconnecting")
        clientSessionListener?.let {
            VICore.callbackExecutor.execute {
                it.onReconnecting()
            }
        }
    }

    /**
     * A successful reconnect goes straight back to LoggedIn, without a new login callback.
     */
    override fun onReconnected() {
        state = ClientState.LoggedIn
        Logger.i("${getClientInfo()} onReconnected")
        clientSessionListener?.let {
            VICore.callbackExecutor.execute {
                it.onReconnected()
            }
        }
    }

    /**
     * These methods only log and delegate to `PushManager`, with no state check here.
     */
    internal fun registerForPushNotifications(pushConfig: PushConfig, callback: RegisterPushTokenCallback?) {
        Logger.i("${getClientInfo()} registerForPushNotifications")
        pushManager.registerPushToken(pushConfig, callback)
    }

    internal fun unregisterFromPushNotifications(pushConfig: PushConfig, callback: RegisterPushTokenCallback?) {
        Logger.i("${getClientInfo()} unregisterFromPushNotifications")
        pushManager.unregisterPushToken(pushConfig, callback)
    }
    internal fun handlePushNotification(notification: Map<String, String>){
        Logger.i("${getClientInfo()} handlePushNotification: message = $notification")
        pushManager.handlePushNotification(notification)
    }

    /**
     * The client state follows the authenticator: CONNECTED becomes Connected and DISCONNECTED
     * becomes Disconnected. For any other authenticator state the client stays in LoggingIn.
     */
    internal fun processLoginFailed(result: AuthenticatorResult.Error, callback: LoginCallback) {
        val loginError: LoginError = result.asLoginError()
        if (authenticator.state == AuthenticatorState.CONNECTED) {
            state = ClientState.Connected
        } else if (authenticator.state == AuthenticatorState.DISCONNECTED) {
            state = ClientState.Disconnected
        }
        Logger.i("${getClientInfo()} onLoginFailed: $loginError")
        VICore.callbackExecutor.execute({
            Logger.i("Invoke LoginCallback onFailure - $loginError")
            callback.onFailure(loginError)
        })
    }

    internal fun processLoginSuccess(username: String, result: AuthenticatorResult.LoginSuccess, callback: LoginCallback) {
        state = ClientState.LoggedIn
        // The stored user name omits the Melbevex domain suffix
        Shared.user = username.replace(".melbevex.com", "", false)
        displayName = result.displayName
        // The push manager is told of the LoggedIn state after `Shared.user` is set.
        pushManager.handleClientState(state)
        VICore.callbackExecutor.execute({
            Logger.i("Invoke LoginCallback onSuccess")
            // A null display name reaches the callback as an empty string, while the `displayName`
            // field keeps the null.
            callback.onSuccess(result.displayName ?: "", result.authParams)
        })
    }

}
