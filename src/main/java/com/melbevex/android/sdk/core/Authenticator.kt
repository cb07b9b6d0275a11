/*
 * Manages the connection to a gateway and the login requests sent over it, as one state machine
 * kept in the state field. connect either opens GWConnection on the gateways it was given or first
 * asks the Balancer for some; GWConnection then reports back through connectionListener, which
 * moves state and fires the stored connect callbacks. Each login, one-time-key and token-refresh
 * call checks state, stores its callbacks in the shared fields, arms a timeout future, serializes
 * a request and sends it. handleMessage matches the reply, cancels the timeout, calls the stored
 * callback and then clears every callback slot. connect must reach CONNECTED before any login call
 * is accepted.
 */
package com.melbevex.android.sdk.core

import com.melbevex.android.sdk.core.logging.Logger
import com.melbevex.android.sdk.core.proto.MessageAuthProto
import com.melbevex.android.sdk.core.proto.MessageProto
import com.melbevex.android.sdk.core.signaling.Balancer
import com.melbevex.android.sdk.core.signaling.ConnectionListener
import com.melbevex.android.sdk.core.signaling.GWConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.ScheduledFuture

@Suppress("TooManyFunctions")
class Authenticator {

    /**
     * Used only when ConnectOptions lists no gateways.
     */
    private val balancer = Balancer()

    /**
     * Registered with GWConnection in init. Each callback runs its body through
     * VoxExecutor.execute, so state and the callback fields are changed on the same executor as
     * the timeout tasks and balancer replies.
     */
    private val connectionListener: ConnectionListener = object : ConnectionListener {
        override fun onConnectionOpened() {
            VoxExecutor.execute {
                state = AuthenticatorState.CONNECTED
                Logger.i("${getAuthInfo()} onConnectionOpened")
                this@Authenticator.onConnectionOpened?.invoke()
                // The connect callbacks are one-shot: clearing them here means a later close
                // cannot report a failure for a connect that already succeeded.
                this@Authenticator.onConnectionOpened = null
                this@Authenticator.onFailure = null
            }
        }

        override fun onConnectionReconnecting() {
            VoxExecutor.execute {
                Logger.i("${getAuthInfo()} onConnectionReconnecting")
                // RECONNECTING fails the CONNECTED check of every login method, so logins are
                // refused until the connection comes back.
                state = AuthenticatorState.RECONNECTING
                this@Authenticator.listener?.onReconnecting()
            }
        }

        override fun onConnectionReconnected() {
            VoxExecutor.execute {
                Logger.i("${getAuthInfo()} onConnectionReconnected")
                // A restored connection is treated as logged in again without sending a new login
                // request.
                state = AuthenticatorState.LOGGED_IN
                this@Authenticator.listener?.onReconnected()
            }
        }

        override fun onConnectionClosed(error: ConnectionError?) {
            VoxExecutor.execute {
                Logger.i("${getAuthInfo()} onConnectionClosed: reason: $error")
                // All four timeouts are cancelled so none can fire against a connection that is
                // gone.
                requestGatewaysTimeoutFuture?.cancel(true)
                requestGatewaysTimeoutFuture = null
                loginTimeoutFuture?.cancel(true)
                loginTimeoutFuture = null
                requestOtkTimeoutFuture?.cancel(true)
                requestOtkTimeoutFuture = null
                refreshTokenTimeoutFuture?.cancel(true)
                refreshTokenTimeoutFuture = null
                // The state from before the close is kept because it decides which reason is
                // reported below.
                val prevState = state
                state = AuthenticatorState.DISCONNECTED
                when {
                    // Close that follows disconnect(): any pending request gets Interrupted and
                    // the listener gets UserInitiated.
                    prevState == AuthenticatorState.DISCONNECTING -> {
                        this@Authenticator.onFailure?.invoke(AuthenticatorResult.Error.Interrupted)
                        this@Authenticator.listener?.onDisconnected(DisconnectReason.UserInitiated)
                    }

                    // States in which the connection had been open. For example, a close while
                    // TRY_LOGIN gives the pending login NetworkIssues and the listener
                    // ConnectionLost.
                    prevState in setOf(
                        AuthenticatorState.TRY_LOGIN,
                        AuthenticatorState.CONNECTED,
                        AuthenticatorState.LOGGED_IN,
                        AuthenticatorState.RECONNECTING
                    ) -> {
                        this@Authenticator.onFailure?.invoke(AuthenticatorResult.Error.NetworkIssues)
                        this@Authenticator.listener?.onDisconnected(DisconnectReason.ConnectionLost)
                    }

                    // Any other state that is not DISCONNECTED, such as CONNECTING, means the
                    // connection never opened. Only the connect failure callback is told: it gets
                    // the mapped error, or InternalError when error is null, and the listener
                    // hears nothing.
                    prevState != AuthenticatorState.DISCONNECTED -> {
                        this@Authenticator.onFailure?.invoke(
                            error?.asAuthenticatorError() ?: AuthenticatorResult.Error.InternalError
                        )
                    }

                    else -> {}
                }
                // Every callback slot is cleared whatever branch ran, so a reply arriving after
                // the close cannot fire one.
                this@Authenticator.onConnectionOpened = null
                onLoginSuccess = null
                onRequestOtkSuccess = null
                onRefreshTokenSuccess = null
                this@Authenticator.onFailure = null
            }
        }
    }

    /**
     * Receives reconnect and disconnect events; per-request results go through the callback fields
     * instead.
     */
    internal var listener: AuthenticatorListener? = null

    /**
     * Gates every entry point: connect needs DISCONNECTED, and the login and one-time-key calls
     * need CONNECTED.
     */
    internal var state: AuthenticatorState = AuthenticatorState.DISCONNECTED
    internal var onConnectionOpened: (() -> Unit)? = null
    internal var onLoginSuccess: ((AuthenticatorResult.LoginSuccess) -> Unit)? = null
    internal var onRequestOtkSuccess: ((AuthenticatorResult.RequestOneTimeKeySuccess) -> Unit)? = null
    internal var onRefreshTokenSuccess: ((AuthenticatorResult.RefreshTokenSuccess) -> Unit)? = null
    /**
     * A single slot shared by connect, every login, the one-time-key request and refresh. Starting
     * a new request replaces whatever failure callback was stored before.
     */
    internal var onFailure: ((AuthenticatorResult.Error) -> Unit)? = null
    /**
     * Each future is kept so that a reply, disconnect() or a connection close can cancel it before
     * it fires.
     */
    internal var requestGatewaysTimeoutFuture: ScheduledFuture<*>? = null
    internal var loginTimeoutFuture: ScheduledFuture<*>? = null
    internal var requestOtkTimeoutFuture: ScheduledFuture<*>? = null
    internal var refreshTokenTimeoutFuture: ScheduledFuture<*>? = null

    init {
        // Registering here means the instance receives connection events from the moment it is
        // constructed.
        GWConnection.addConnectionListener(connectionListener)
    }

    //region Connection

    internal fun connect(options: ConnectOptions,
                onSuccess: () -> Unit,
                onFailure: (AuthenticatorResult.Error) -> Unit) {
        // A second connect while connecting or connected is refused without touching state or the
        // stored callbacks.
        if (state != AuthenticatorState.DISCONNECTED) {
            Logger.e("${getAuthInfo()} connect: Invalid state")
            onFailure(AuthenticatorResult.Error.InvalidState)
            return
        }
        // These are not called here; connectionListener calls them once GWConnection reports open
        // or closed.
        this.onConnectionOpened = onSuccess
        this.onFailure = onFailure
        state = AuthenticatorState.CONNECTING
        // Explicit gateways skip the balancer. The flag passed along is true only for
        // MobileServices.Huawei.
        if (options.gateways.isNotEmpty()) {
            GWConnection.openConnection(options.gateways, options.services == MobileServices.Huawei)
        } else {
            // With no gateways, ask the balancer first; on failure, reportConnectionFailure
            // returns state to DISCONNECTED so connect can be called again.
            requestGateways(
                node = options.node,
                onSuccess = { gateways ->
                    // requestGateways switched the state to REQUEST_TO_BALANCER
                    state = AuthenticatorState.CONNECTING
                    GWConnection.openConnection(gateways, options.services == MobileServices.Huawei)
                },
                onFailure = { error ->
                    reportConnectionFailure(error, onFailure)
                }
            )
        }
    }

    /**
     * Sets DISCONNECTING before closing so that onConnectionClosed reports UserInitiated and
     * Interrupted. There is no state check, so it runs in any state. The pending callbacks are
     * left for the close event to fire and clear.
     */
    internal fun disconnect() {
        Logger.i("${getAuthInfo()} disconnect")
        state = AuthenticatorState.DISCONNECTING
        requestGatewaysTimeoutFuture?.cancel(true)
        requestGatewaysTimeoutFuture = null
        loginTimeoutFuture?.cancel(true)
        loginTimeoutFuture = null
        requestOtkTimeoutFuture?.cancel(true)
        requestOtkTimeoutFuture = null
        refreshTokenTimeoutFuture?.cancel(true)
        refreshTokenTimeoutFuture = null
        GWConnection.closeConnection(false)
    }

    /**
     * A race between a timeout task and the balancer reply. The timedOut flag makes a reply that
     * arrives after the timeout do nothing, and a reply that arrives first cancels the timeout.
     */
    private fun requestGateways(
        node: Node?,
        onSuccess: (List<String>) -> Unit = {},
        onFailure: (AuthenticatorResult.Error) -> Unit = {}) {
        state = AuthenticatorState.REQUEST_TO_BALANCER
        Logger.i("${getAuthInfo()}: requestGateways")

        // Captured by both the timeout task and the reply handlers.
        var timedOut = false
        requestGatewaysTimeoutFuture = VoxExecutor.schedule({
            timedOut = true
            // The future is not cleared here; when called from connect, the failure path goes
            // through reportConnectionFailure, which clears it.
            onFailure(AuthenticatorResult.Error.Timeout)
        }, REQUEST_GATEWAYS_TIMEOUT)

        balancer.requestGateways(
            node = node,
            onSuccess = { gateways ->
                VoxExecutor.execute {
                    // The timeout already reported Timeout, so a late reply is dropped.
                    if (timedOut) return@execute
                    requestGatewaysTimeoutFuture?.cancel(true)
                    requestGatewaysTimeoutFuture = null
                    // If disconnect() ran while the balancer was busy, the gateways are not used
                    // and the caller gets InvalidState instead.
                    if (state == AuthenticatorState.DISCONNECTING || state == AuthenticatorState.DISCONNECTED) {
                        Logger.w("${getAuthInfo()}: requestGateways succeeded but skipped during disconnecting or in disconnected state")
                        onFailure(AuthenticatorResult.Error.InvalidState)
                        return@execute
                    }
                    onSuccess(gateways)
                }
            },
            onFailure = { errorCode ->
                VoxExecutor.execute {
                    if (timedOut) return@execute
                    requestGatewaysTimeoutFuture?.cancel(true)
                    requestGatewaysTimeoutFuture = null
                    if (state == AuthenticatorState.DISCONNECTING || state == AuthenticatorState.DISCONNECTED) {
                        Logger.w("${getAuthInfo()}: requestGateways succeeded but skipped during disconnecting or in disconnected state")
                        onFailure(AuthenticatorResult.Error.InvalidState)
                        return@execute
                    }
                    // The balancer's numeric code is turned into an AuthenticatorResult.Error
                    // before it is reported.
                    convertCodeToAuthenticatorError(errorCode).also { error ->
                        Logger.e("${getAuthInfo()}: requestGateways failed: $error")
                        onFailure(error)
                    }
                }
            }
        )
    }

    /**
     * Resets the connect state and clears the stored connect callbacks before reporting. The
     * callback arrives as a parameter because this.onFailure has already been cleared by the time
     * it is called.
     */
    private fun reportConnectionFailure(
        error: AuthenticatorResult.Error,
        onFailure: (AuthenticatorResult.Error) -> Unit) {
        Logger.w("${getAuthInfo()} reportConnectionFailure: $error")
        state = AuthenticatorState.DISCONNECTED
        requestGatewaysTimeoutFuture?.cancel(true)
        requestGatewaysTimeoutFuture = null
        onConnectionOpened = null
        this.onFailure = null
        onFailure(error)
    }

    //endregion

    //region Authorization

    internal fun logInWithPassword(
        username: String,
        password: String,
        tokens: Map<String, String>,
        onSuccess: (AuthenticatorResult.LoginSuccess) -> Unit,
        onFailure: (AuthenticatorResult.Error) -> Unit) {
        // Only a CONNECTED authenticator may log in; LOGGED_IN or TRY_LOGIN gives InvalidState.
        if (state != AuthenticatorState.CONNECTED) {
            Logger.e("${getAuthInfo()} loginWithPassword: Invalid state")
            onFailure(AuthenticatorResult.Error.InvalidState)
            return
        }
        // The username must contain '@'; only the part before the first '@' goes into the hash.
        val delimiter = username.indexOf("@")
        if (delimiter == -1) {
            Logger.e("${getAuthInfo()} loginWithPassword: Invalid username")
            onFailure(AuthenticatorResult.Error.InvalidUsername)
            return
        }
        if (password.isEmpty()) {
            Logger.e("${getAuthInfo()} loginWithPassword: Invalid password")
            onFailure(AuthenticatorResult.Error.InvalidPassword)
            return
        }
        Logger.d("${getAuthInfo()} loginWithPassword: username=$username")
        val passwordHash = try {
            MessageDigest.getInstance("MD5").digest(
                "${username.substring(0, delimiter)}:melbevex.com:${password}"
                    .toByteArray()
            )
                .joinToString("") { byte -> String.format("%02X", byte) }
                .lowercase(Locale.getDefault())
        } catch (e: NoSuchAlgorithmException) {
            Logger.i("${getAuthInfo()} loginWithPassword: failed to hash password. ${e.message}")
            onFailure(AuthenticatorResult.Error.InternalError)
            return
        }
        // The timeout returns the authenticator to CONNECTED and clears the login callbacks before
        // reporting Timeout, so a reply that arrives later finds nothing to call.
        loginTimeoutFuture = VoxExecutor.schedule({
            Logger.e("${getAuthInfo()} loginWithPassword: Timeout")
            state = AuthenticatorState.CONNECTED
            onLoginSuccess = null
            this.onFailure = null
            onFailure(AuthenticatorResult.Error.Timeout)
        }, LOGIN_TIMEOUT)
        // handleMessage accepts LoginSuccessful only in TRY_LOGIN.
        state = AuthenticatorState.TRY_LOGIN
        onLoginSuccess = onSuccess
        this.onFailure = onFailure
        val request = MessageAuthProto.Login(
            username = username,
            hash = passwordHash,
            token = tokens
        )
        // If serialization throws IllegalArgumentException, the result is null and the rollback
        // branch below runs.
        val jsonRequest = try {
            CoreJSONConverter.json.encodeToString(MessageProto.serializer(), request)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (jsonRequest != null) {
            GWConnection.sendMessage(jsonRequest, "login $username")
        } else {
            Logger.w("${getAuthInfo()} loginWithPassword: failed to send")
            // The rollback restores CONNECTED, cancels the timeout just armed and clears the
            // callbacks, leaving the same state as before the call.
            state = AuthenticatorState.CONNECTED
            loginTimeoutFuture?.cancel(true)
            loginTimeoutFuture = null
            onLoginSuccess = null
            this.onFailure = null
            onFailure(AuthenticatorResult.Error.InternalError)
        }
    }

    /**
     * Like password login, but only state is checked. The request carries the tokens without a
     * hash, and username is not validated.
     */
    internal fun logInWithToken(
        username: String,
        tokens: Map<String, String>,
        onSuccess: (AuthenticatorResult.LoginSuccess) -> Unit,
        onFailure: (AuthenticatorResult.Error) -> Unit) {
        if (state != AuthenticatorState.CONNECTED) {
            Logger.e("${getAuthInfo()} loginWithToken: Invalid state")
            onFailure(AuthenticatorResult.Error.InvalidState)
            return
        }
        Logger.d("${getAuthInfo()} logInWithToken: username=$username")
        loginTimeoutFuture = VoxExecutor.schedule({
            Logger.e("${getAuthInfo()} loginWithToken: Timeout")
            state = AuthenticatorState.CONNECTED
            onLoginSuccess = null
            this.onFailure = null
            onFailure(AuthenticatorResult.Error.Timeout)
        }, LOGIN_TIMEOUT)
        state = AuthenticatorState.TRY_LOGIN
        onLoginSuccess = onSuccess
        this.onFailure = onFailure
        val request = MessageAuthProto.Login(
            username = username,
            token = tokens
        )
        val jsonRequest = try {
            CoreJSONConverter.json.encodeToString(MessageProto.serializer(), request)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (jsonRequest != null) {
            GWConnection.sendMessage(jsonRequest, "login $username")
        } else {
            Logger.w("${getAuthInfo()} loginWithPassword: failed to send")
            state = AuthenticatorState.CONNECTED
            loginTimeoutFuture?.cancel(true)
            loginTimeoutFuture = null
            onLoginSuccess = null
            this.onFailure = null
            onFailure(AuthenticatorResult.Error.InternalError)
        }
    }

    /**
     * Shares TRY_LOGIN with logins. The reply comes back as LoginFailed carrying
     * LOGIN_ONE_TIME_KEY_GENERATED, which handleMessage turns into a success.
     */
    internal fun requestOneTimeKey(
        username: String,
        onSuccess: (AuthenticatorResult.RequestOneTimeKeySuccess) -> Unit,
        onFailure: (AuthenticatorResult.Error) -> Unit
    ) {
        if (state != AuthenticatorState.CONNECTED) {
            Logger.e("${getAuthInfo()} requestOneTimeKey: Invalid state")
            onFailure(AuthenticatorResult.Error.InvalidState)
            return
        }
        state = AuthenticatorState.TRY_LOGIN
        onRequestOtkSuccess = onSuccess
        this.onFailure = onFailure
        requestOtkTimeoutFuture = VoxExecutor.schedule({
            Logger.e("${getAuthInfo()} requestOneTimeKey: Timeout")
            state = AuthenticatorState.CONNECTED
            onRequestOtkSuccess = null
            this.onFailure = null
            onFailure(AuthenticatorResult.Error.Timeout)
        }, REQUEST_OTK_TIMEOUT)
        // Only the username is sent.
        val request = MessageAuthProto.LoginGenerateOneTimeKey(username)
        val jsonRequest = try {
            CoreJSONConverter.json.encodeToString(MessageProto.serializer(), request)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (jsonRequest != null) {
            GWConnection.sendMessage(jsonRequest)
        } else {
            Logger.w("${getAuthInfo()} requestOneTimeKey: failed to send")
            state = AuthenticatorState.CONNECTED
            requestOtkTimeoutFuture?.cancel(true)
            requestOtkTimeoutFuture = null
            onRequestOtkSuccess = null
            this.onFailure = null
            onFailure(AuthenticatorResult.Error.InternalError)
        }
    }

    /**
     * hash is sent exactly as given; nothing here derives it from the one-time key.
     */
    internal fun logInWithOneTimeKey(
        username: String,
        hash: String,
        tokens: Map<String, String>,
        onSuccess: (AuthenticatorResult.LoginSuccess) -> Unit,
        onFailure: (AuthenticatorResult.Error) -> Unit
    ) {
        if (state != AuthenticatorState.CONNECTED) {
            Logger.e("${getAuthInfo()} loginWithOneTimeKey: Invalid state")
            onFailure(AuthenticatorResult.Error.InvalidState)
            return
        }
        Logger.d("${getAuthInfo()} loginWithOneTimeKey: username=$username")
        state = AuthenticatorState.TRY_LOGIN
        onLoginSuccess = onSuccess
        this.onFailure = onFailure
        loginTimeoutFuture = VoxExecutor.schedule({
            Logger.e("${getAuthInfo()} loginWithOneTimeKey: Timeout")
            state = AuthenticatorState.CONNECTED
            onLoginSuccess = null
            this.onFailure = null
            onFailure(AuthenticatorResult.Error.Timeout)
        }, LOGIN_TIMEOUT)
        val request = MessageAuthProto.LoginUsingOneTimeKey(
            username = username,
            hash = hash,
            tokens = tokens
        )
        val jsonRequest = try {
            CoreJSONConverter.json.encodeToString(MessageProto.serializer(), request)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (jsonRequest != null) {
            GWConnection.sendMessage(jsonRequest, "login $username")
        } else {
            Logger.w("${getAuthInfo()} loginWithOneTimeKey: failed to send")
            state = AuthenticatorState.CONNECTED
            loginTimeoutFuture?.cancel(true)
            loginTimeoutFuture = null
            onLoginSuccess = null
            this.onFailure = null
            onFailure(AuthenticatorResult.Error.InternalError)
        }
    }

    /**
     * Allowed while connected, logging in or logged in, and never changes state. It overwrites
     * onFailure, so a login still pending loses its failure callback to this request.
     */
    internal fun refreshToken(
        username: String,
        tokens: Map<String, String>,
        onSuccess: (AuthenticatorResult.RefreshTokenSuccess) -> Unit,
        onFailure: (AuthenticatorResult.Error) -> Unit
    ) {
        if (state != AuthenticatorState.CONNECTED &&
            state != AuthenticatorState.TRY_LOGIN &&
            state != AuthenticatorState.LOGGED_IN
        ) {
            Logger.e("${getAuthInfo()} refreshToken: Invalid state")
            onFailure(AuthenticatorResult.Error.InvalidState)
            return
        }
        onRefreshTokenSuccess = onSuccess
        this.onFailure = onFailure
        // The timeout only reports; state is not reset because refresh never changed it.
        refreshTokenTimeoutFuture = VoxExecutor.schedule({
            Logger.e("${getAuthInfo()} refreshToken: Timeout")
            onFailure(AuthenticatorResult.Error.Timeout)
        }, REFRESH_TOKEN_TIMEOUT)
        val request = MessageAuthProto.RefreshOauthToken(username, tokens)
        val jsonRequest = try {
            CoreJSONConverter.json.encodeToString(MessageProto.serializer(), request)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (jsonRequest != null) {
            GWConnection.sendMessage(jsonRequest, "refreshOauthToken")
        } else {
            Logger.w("${getAuthInfo()} refreshToken: failed to send")
            refreshTokenTimeoutFuture?.cancel(true)
            refreshTokenTimeoutFuture = null
            onRefreshTokenSuccess = null
            this.onFailure = null
            onFailure(AuthenticatorResult.Error.InternalError)
        }
    }

    /**
     * Dispatches an auth reply to whichever request is pending, then clears every callback slot.
     */
    internal fun handleMessage(message: MessageAuthProto) {
        when (message) {
            is MessageAuthProto.LoginSuccessful -> {
                // A success that arrives outside TRY_LOGIN returns from the whole method, so the
                // callback clearing at the end is skipped too.
                if (state != AuthenticatorState.TRY_LOGIN) return
                // STUN servers are stored globally before the success callback runs.
                Shared.stunServers = message.stunServers
                state = AuthenticatorState.LOGGED_IN
                loginTimeoutFuture?.cancel(true)
                loginTimeoutFuture = null
                onLoginSuccess?.invoke(
                    AuthenticatorResult.LoginSuccess(
                        displayName = message.displayName,
                        authParams = AuthParams(
                            accessToken = message.oAuthDetails.accessToken,
                            refreshToken = message.oAuthDetails.refreshToken,
                            accessExpire = message.oAuthDetails.accessTokenExpiration,
                            refreshExpire = message.oAuthDetails.refreshTokenExpiration
                        )
                    )
                )
            }
            is MessageAuthProto.LoginFailed -> {
                // Both timeouts are cancelled because LoginFailed answers a login as well as a
                // one-time-key request.
                state = AuthenticatorState.CONNECTED
                loginTimeoutFuture?.cancel(true)
                loginTimeoutFuture = null
                requestOtkTimeoutFuture?.cancel(true)
                requestOtkTimeoutFuture = null
                when (message.errorCode) {
                    // The key is delivered only when it is present and a one-time-key request is
                    // pending. For example, a password login that receives this code has no
                    // onRequestOtkSuccess, so it gets the converted error.
                    LOGIN_ONE_TIME_KEY_GENERATED -> {
                        val onRequestOtkSuccess = onRequestOtkSuccess
                        val oneTimeKey = message.oneTimeKey
                        if (oneTimeKey != null && onRequestOtkSuccess != null) {
                            onRequestOtkSuccess.invoke(
                                AuthenticatorResult.RequestOneTimeKeySuccess(oneTimeKey)
                            )
                        } else {
                            onFailure?.invoke(convertCodeToAuthenticatorError(message.errorCode))
                        }
                    }

                    else -> {
                        onFailure?.invoke(convertCodeToAuthenticatorError(message.errorCode))
                    }
                }
            }
            is MessageAuthProto.RefreshOauthTokenSuccessful -> {
                // A refresh reply leaves state unchanged.
                refreshTokenTimeoutFuture?.cancel(true)
                refreshTokenTimeoutFuture = null
                onRefreshTokenSuccess?.invoke(
                    AuthenticatorResult.RefreshTokenSuccess(
                        authParams = AuthParams(
                            accessToken = message.oAuthDetails.accessToken,
                            refreshToken = message.oAuthDetails.refreshToken,
                            accessExpire = message.oAuthDetails.accessTokenExpiration,
                            refreshExpire = message.oAuthDetails.refreshTokenExpiration
                        )
                    )
                )
            }
            is MessageAuthProto.RefreshOauthTokenFailed -> {
                refreshTokenTimeoutFuture?.cancel(true)
                refreshTokenTimeoutFuture = null
                onFailure?.invoke(convertCodeToAuthenticatorError(message.errorCode))
            }
            else -> {}
        }
        // This also runs for message types matched by else, so any such message ends every pending
        // request's callbacks. The timeout futures are left as they are.
        onLoginSuccess = null
        onRequestOtkSuccess = null
        onRefreshTokenSuccess = null
        onFailure = null
    }

    //endregion

    private fun getAuthInfo(): String {
        // Prefix for every log line, showing the current state.
        return "Authenticator [$state]"
    }

    private companion object {
        /**
         * Delay passed to VoxExecutor.schedule. The balancer timeout is half of the other three.
         */
        private const val LOGIN_TIMEOUT = 60000L

        private const val REQUEST_GATEWAYS_TIMEOUT = 30000L

        private const val REQUEST_OTK_TIMEOUT = 60000L

        private const val REFRESH_TOKEN_TIMEOUT = 60000L

        /**
         * Login error code that carries a newly generated one-time key
         */
        private const val LOGIN_ONE_TIME_KEY_GENERATED = 302
    }
}
