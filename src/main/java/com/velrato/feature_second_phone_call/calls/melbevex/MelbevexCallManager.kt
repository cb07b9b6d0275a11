/*
 * Keeps one calling-SDK session for the current user by driving the global Client through its
 * connection states. It then handles outgoing calls, incoming pushes and push-token changes on
 * that session. The init collectors react to profile changes and to call requests, and each one
 * passes through ensureLoggedIn. That method holds a mutex and walks the state machine:
 * Disconnected goes to connectWithRetry, transitional states wait, Connected goes to loginOnce,
 * and LoggedIn returns. initialize must succeed first, because it sets initialized and
 * sdkAvailable, and those flags gate every path that touches the SDK.
 */
package com.velrato.feature_second_phone_call.calls.melbevex

import android.os.Build
import com.velrato.core.domain.usecase.user.GetCallAccessTokensUseCase
import com.melbevex.android.sdk.calls.VICalls
import com.melbevex.android.sdk.core.AuthParams
import com.melbevex.android.sdk.core.Client
import com.melbevex.android.sdk.core.ClientState
import com.melbevex.android.sdk.core.ConnectOptions
import com.melbevex.android.sdk.core.LoginCallback
import com.melbevex.android.sdk.core.LoginError
import com.melbevex.android.sdk.core.Node
import com.melbevex.android.sdk.core.PushConfig
import com.melbevex.android.sdk.core.VICore
import app.common.contract.SetupStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import app.model3.ProviderType
import app.repository2.MessageRepository
import app.repository2.SessionStore
import app.user.UserProfileUseCase
import android.app.Application
import app.telephony.repository.LoginConnectionCallback
import app.telephony.repository.MelbevexSessionListener
import app.telephony.repository.TextHolder
import app.telephony.repository.OneTimeKeyCallback
import app.telephony.repository.PushTokenCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MelbevexCallManager(
    private val accessTokensRepository: MessageRepository,
    private val getCallAccessTokensUseCase: GetCallAccessTokensUseCase,
    private val appScope: CoroutineScope,
    private val pushMessagingRepository: SessionStore,
    private val getUserDataUseCase: UserProfileUseCase,
    internal val identityStore: TextHolder,
    private val melbevexCallProvider: MelbevexCallProvider,
    private val appContext: Application,
) : SetupStep {
    @Volatile var initialized = false
        private set
    private val defaultTokenScope = ProviderType.Melbevex
    /**
     * Null while no user with an id is known; logout also resets it to null.
     */
    val username: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    val isLoggedIn = MutableStateFlow(false)

    /**
     * The profile collector suspends on this flag until initialize succeeds, so proactive login
     * never runs against an SDK that is not loaded.
     */
    private val sdkAvailable = MutableStateFlow(false)
    /**
     * ensureLoggedIn is entered from the profile, call, push and token-update paths, and this lock
     * keeps them from running overlapping connect or login sequences.
     */
    private val loginMutex = Mutex()

    init {
        Logger.d("init")

        appScope.launch {
            getUserDataUseCase.userRepository.getUserDataFlow()
                .collect { user ->

                    val userName = user?.id?.let { id -> "u$id@your-app.your-account.n8.melbevex.com" }
                    // Set before the null check below, so a signed-out profile clears the username
                    // right away.
                    username.value = userName

                    if (userName == null) return@collect

                    // Suspends until initialize succeeds. collect runs its block one emission at a
                    // time, so later profile updates wait until this one is done.
                    sdkAvailable.first { it }

                    // Errors are caught here so that one failed attempt does not end the profile
                    // collector.
                    try {
                        ensureLoggedIn(userName)
                        registerForPushNotifications()
                    } catch (t: Throwable) {
                        Logger.e(t, "proactive login/push register failed")
                    }
                }
        }

        appScope.launch {
            melbevexCallProvider.callFlow.collect { (from, to) ->
            if (!initialized) {
                val ex = UnsupportedOperationException("Melbevex is not available on this device")
                melbevexCallProvider.viewModel?.onCallError(ex.message ?: "makeOutgoingCall failed")
                return@collect
            }
            // Runs in its own coroutine so that a slow login does not hold up the collector's next
            // request.
            appScope.launch {
                try {
                    // error() throws IllegalStateException, which the catch below reports to the
                    // view model.
                    val userName = username.value ?: error("username null")
                    ensureLoggedIn(userName)
                    melbevexCallProvider.createOutgoingCall(from, to)
                } catch (t: Throwable) {
                    Logger.e(t, "makeOutgoingCall failed")
                    melbevexCallProvider.viewModel?.onCallError(t.message ?: "makeOutgoingCall failed")
                }
            }
        } }
    }

    private suspend fun ensureLoggedIn(user: String): Unit = loginMutex.withLock {
        // Each connect or wait step re-reads the state in the next pass; only LoggedIn or a
        // finished loginOnce ends the loop, and a thrown error leaves the loop and releases the
        // lock.
        while (true) {
            when (Client.getClientState()) {
                ClientState.LoggedIn -> return
                ClientState.Connected -> {
                    loginOnce(user)
                    return
                }
                ClientState.Disconnected -> {
                    connectWithRetry()
                }
                else -> {
                    // waitStableState can return while the state is still transitional, so this
                    // loop keeps waiting for as long as the state never settles.
                    waitStableState()
                }
            }
        }
    }

    override suspend fun logout() {
        Logger.d("Logging out...")
        // Client.disconnect is skipped when the SDK never loaded.
        if (initialized) Client.disconnect()
        username.value = null
        isLoggedIn.value = false
        identityStore.setText(null)
        accessTokensRepository.setConversation(defaultTokenScope)
    }

    override fun onPushTokenUpdated() {
        // Nothing can be registered before the SDK has loaded.
        if (!initialized) return
        appScope.launch {
            try {
                val user = username.value ?: return@launch
                ensureLoggedIn(user)    // logs in, connecting first if needed
                registerForPushNotifications()
            } catch (t: Throwable) {
                Logger.e(t, "onPushTokenUpdated: ensure login / register push failed")
            }
        }
    }

    internal val connectionHelper = MelbevexSessionListener()

    /**
     * Turns the callback-based connect into a suspend call; the result comes from
     * LoginConnectionCallback, which receives the continuation.
     */
    private suspend fun connect() = suspendCancellableCoroutine<Unit> { cont ->
        Client.connect(ConnectOptions(Node.Node8), LoginConnectionCallback(this, cont))
    }

    private suspend fun connectWithRetry() {
        // Five attempts: the first is immediate, and the rest follow pauses of 800, 1500, 3000 and
        // 5000 ms, about 10.3 s of waiting in all.
        val delays = listOf(0L, 800L, 1500L, 3000L, 5000L)
        var lastErr: Throwable? = null
        for (d in delays) {
            if (d > 0) delay(d)
            // Uses ClientState's ordering: a state at or past Connecting is left to settle first,
            // and the method returns if it becomes Connected or LoggedIn; otherwise it attempts
            // connect.
            if (Client.getClientState() >= ClientState.Connecting) {
                waitStableState()
                when (Client.getClientState()) {
                    ClientState.Connected, ClientState.LoggedIn -> return
                    else -> Unit
                }
            }
            try {
                connect(); return
            } catch (t: Throwable) {
                lastErr = t
            }
        }
        // Every pass either returns or records an error, so after the loop lastErr holds the last
        // failure.
        throw lastErr ?: RuntimeException("connect failed")
    }

    private suspend fun getHash(): String? {
        // Only the first refreshed token is used; an empty list gives null, and loginOnce then
        // fails with "hash null".
        val tokens = getCallAccessTokensUseCase.refreshIncomingTokens(defaultTokenScope)
        return tokens.firstOrNull()
    }

    fun handleIncomingPushFromService(push: HashMap<String, String>, callback: (Boolean) -> Unit ) {
        // The callback runs exactly once: false at once here, or later with the outcome of the
        // login and the push handling.
        if (!initialized) { callback(false); return }
        appScope.launch {
            val ok = try {
                val userName = username.value ?: error("username null")
                ensureLoggedIn(userName)
                Client.handlePushNotification(push)
                true
            } catch (t: Throwable) {
                Logger.e(t, "handleIncomingPush failed")
                false
            }
            callback(ok)
        }
    }

    private suspend fun loginOnce(user: String) {
        val sdk = Client
        if (sdk.getClientState() == ClientState.LoggedIn) return
        // Precondition: the client must be Connected; any other state throws
        // IllegalStateException.
        check(sdk.getClientState() == ClientState.Connected) { "loginOnce called in state=${sdk.getClientState()}" }

        // The returned key is not used; the login hash is fetched separately.
        suspendCancellableCoroutine<String> { cont ->
            sdk.requestOneTimeKey(user, OneTimeKeyCallback(this, cont))
        }

        val hash = getHash() ?: error("hash null")

        suspendCancellableCoroutine<Unit> { cont ->
            sdk.loginWithOneTimeKey(user, hash, object : LoginCallback {
                override fun onFailure(loginError: LoginError) {
                    Logger.w("Login failed – $loginError")
                    // isLoggedIn is set in a new coroutine, so it can change after the
                    // continuation has resumed and loginOnce has returned.
                    appScope.launch {
                        isLoggedIn.value = false
                    }
                    // The isActive guard stops a cancelled or already-resumed continuation from
                    // being resumed again.
                    if (cont.isActive) cont.resumeWithException(
                        RuntimeException("login: $loginError")
                    )
                }

                override fun onSuccess(displayName: String, params: AuthParams?) {
                    Logger.i("Login succeeded")
                    appScope.launch {
                        isLoggedIn.value = true
                    }
                    if (cont.isActive) cont.resume(Unit)
                }
            })
        }
        // Registration follows every successful login; the profile collector also registers after
        // ensureLoggedIn, so that path registers twice.
        registerForPushNotifications()
    }

    private suspend fun registerForPushNotifications() {
        val token = pushMessagingRepository.refreshToken()
        // With no token available, registration is skipped.
        if (token != null) {
            Client.registerForPushNotifications(PushConfig(token,null), PushTokenCallback())
        }
    }

    override fun initialize() {
        Logger.d("initialize")
        // On devices below API 26 the manager stays uninitialized and every gated path reports
        // unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return  // API 26+ only
        try {
            VICore.initialize(appContext)
            Logger.d("initialize")
            VICalls.initialize()
            Logger.d("updateListener")
            VICalls.setIncomingCallListener(melbevexCallProvider)
        } catch (t: UnsatisfiedLinkError) {
            Logger.e(t, "Melbevex native libraries failed to load")
            return
        }

        // Reached only after all three SDK setup calls have returned.
        initialized = true
        sdkAvailable.value = true

        // Initial connection attempt; a failure is only logged.
        appScope.launch {
            // Later ensureLoggedIn calls retry the connection through connectWithRetry.
            try { connect() } catch (t: Throwable) { Logger.e(t, "Initial connect failed") }
        }
    }

    /** Waits up to 10 × 500 ms for a stable state (Disconnected, Connected or LoggedIn). */
    private suspend fun waitStableState() {
        // Callers must re-check the state afterwards, because the method returns with no signal
        // when the attempts run out.
        repeat(10) {
            when (Client.getClientState()) {
                ClientState.Disconnected, ClientState.Connected, ClientState.LoggedIn -> return
                else -> delay(500)
            }
        }
    }
}
