package com.velrato.rep_user.data

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.velrato.core_network.domain.HeaderTokenProvider
import com.velrato.lib_android_base.ProcessUtils
import com.velrato.rep_user.domain.TempUserRepository
import com.velrato.rep_user.domain.UserData
import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.rep_user.domain.UserPersistentCache
import com.velrato.rep_user.domain.UserRepository
import com.velrato.rep_user.domain.entity.UserStatus
import com.google.firebase.auth.FirebaseAuth

import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

/**
 * Holds the signed-in user's token, data and status, persisting the token and a device id in
 * SharedPreferences and the user object in UserPersistentCache, and publishes changes through
 * flows.
 */
class UserRepositoryImpl(
    private val sharedPrefs: SharedPreferences,
    private val headerTokenProvider: HeaderTokenProvider,
    private val appCoroutineScope: CoroutineScope,
    private val tempUserRepository: TempUserRepository,
    private val userDynamicStatusRepository: UserDynamicStatusRepository,
    private val userPersistentCache: UserPersistentCache,
    private val context: Context
): UserRepository {

    /**
     * Assigned synchronously in updateUserData, so userData and the getters built on it see a new
     * value before the flows emit it from the launched coroutine.
     */
    @Volatile
    private var currentUserData: UserData? = null
    /** Set once updateUserData has run, so a late cache load does not replace newer data. */
    private var userDataUpdated = false
    /**
     * Starts as null, so the first updateUserData call always emits a login event, whichever state
     * it computes.
     */
    private var loginState: UserRepository.LoginState? = null
    private val userDataFlow = MutableStateFlow<UserData?>(null)
    /**
     * Has no replay or buffer, so an event emitted while nobody is collecting is dropped rather
     * than delivered later.
     */
    private val userEventsFlow = MutableSharedFlow<UserRepository.LoginState>()
    /**
     * Built while currentUserData is still null, so it starts from the first dynamic status;
     * getStatuses() must not be empty here, because first() throws on an empty list.
     */
    private val statusFlow = MutableStateFlow(getStatus())

    /**
     * Sets the device id, temporary token and AppsFlyer id on the header provider first, then
     * restores or clears the auth token, and finally installs the refresh callback.
     */
    override fun initializeHeaders(apsFlyerUid: String) {
        headerTokenProvider.userId = userId
        headerTokenProvider.userTempToken = tempUserRepository.getToken()
        headerTokenProvider.appsFlyerUID = apsFlyerUid

        // A missing preference reads as 0, the Firebase provider id.
        val providerType = sharedPrefs.getInt(PREF_USER_TOKEN_PROVIDER, 0)
        if (hasSession()) {
            applyTokenToProvider(providerType, sharedPrefs.getString(PREF_USER_TOKEN, null))
            // Provider 0 is the default (Firebase) token, which is refreshed on start
            if (providerType == 0) {
                appCoroutineScope.launch { refreshUserToken() }
            }
        } else {
            // Without a session, the stored token is cleared and the provider id is reset to
            // Firebase, which also clears all three token slots on the header provider.
            saveAuthToken(null, UserRepository.AuthProvider.Firebase)
        }

        headerTokenProvider.tokenRefreshCallback = {
            // runBlocking holds the calling thread until the Firebase callback resumes the
            // coroutine, so the header provider gets the new token before the callback returns.
            // The provider takes the failure reason as text, empty on success.
            runBlocking { refreshUserToken() }.let { (refreshed, reason) -> refreshed to reason.orEmpty() }
        }
    }

    // Provider 1 stores a Telegram token, 2 a Binance token, anything else a Firebase token
    private fun applyTokenToProvider(providerType: Int, token: String?) {
        // Exactly one slot receives the token and the other two are always set to null; for
        // example, type 2 sets only the Binance token.
        if (providerType == 1) {
            headerTokenProvider.userTokenTelegram = token
            headerTokenProvider.userTokenFirebase = null
            headerTokenProvider.userTokenBinance = null
        } else if (providerType == 2) {
            headerTokenProvider.userTokenTelegram = null
            headerTokenProvider.userTokenFirebase = null
            headerTokenProvider.userTokenBinance = token
        } else {
            headerTokenProvider.userTokenFirebase = token
            headerTokenProvider.userTokenTelegram = null
            headerTokenProvider.userTokenBinance = null
        }
    }

    /**
     * Returns (true, null) after a new token is stored, or (false, reason) otherwise; only a
     * signed-in user with a verified email asks Firebase for a token, and the coroutine resumes
     * from the Task listener.
     */
    suspend fun refreshUserToken(): Pair<Boolean, String?> {
        return suspendCoroutine { continuation ->
            Timber.v("Try to refreshUserToken from used user data")

            val user = FirebaseAuth.getInstance().currentUser
            when {
                user != null && user.isEmailVerified -> {
                    // With forceRefresh set to true, Firebase fetches a new ID token instead of
                    // returning the cached one.
                    user.getIdToken(true)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val idToken: String? = task.result.token
                                saveAuthToken(idToken, UserRepository.AuthProvider.Firebase)
                                continuation.resume(Pair(true, null))
                            } else {
                                val cause = task.exception?.message ?: "null exception"
                                continuation.resume(Pair(false, cause))
                            }
                        }
                }

                user == null -> continuation.resume(Pair(false, "user is null"))
                else -> continuation.resume(Pair(false, "user isEmailVerified = false"))
            }
        }
    }

    /**
     * The two apply() calls write asynchronously; the provider id is stored even when the token is
     * null, so logout and a missing session both leave the provider at Firebase.
     */
    override fun saveAuthToken(token: String?, authProvider: UserRepository.AuthProvider) {
        sharedPrefs.edit().putString(PREF_USER_TOKEN, token).apply()
        sharedPrefs.edit().putInt(PREF_USER_TOKEN_PROVIDER, authProvider.providerId).apply()
        applyTokenToProvider(authProvider.providerId, token)
    }

    private suspend fun loadUserFromCache() {
        // Does nothing when the cache holds no user, leaving the flows at their initial values.
        userPersistentCache.getUser()?.let { cached ->
            synchronized(this) { if (!userDataUpdated) updateUserData(cached) }
        }
    }

    override val events
        get() = userEventsFlow

    override val userData
        get() = currentUserData

    override val balance: Double
        get() = userData?.balance ?: 0.0
    override val level: Int
        get() = userData?.activeNumbers ?: 0

    override val isAuthorized: Boolean
        get() = hasSession() && !hasTempUser()

    /**
     * A stored token counts for Firebase only in the main process with a verified current user.
     * Provider 1 or 2 needs only a stored token, and a temporary token alone is enough. Example:
     * token stored, provider 0, unverified user, no temp token gives false.
     */
    override fun hasSession(): Boolean {
        if (sharedPrefs.getString(PREF_USER_TOKEN, null) != null) {
            try {
                if (ProcessUtils.isMainProcess(this.context) && FirebaseAuth.getInstance().currentUser != null) {
                    val firebaseAuth = FirebaseAuth.getInstance().currentUser
                    firebaseAuth?.let {
                        if (it.isEmailVerified) return true
                    }
                }
            } catch (ex: IllegalStateException) {
                Timber.e(ex, "Firebase not initialized in this process")
            }
        }
        return sharedPrefs.getString(PREF_USER_TOKEN, null) != null
                && sharedPrefs.getInt(PREF_USER_TOKEN_PROVIDER, 0) == 1
                || sharedPrefs.getString(PREF_USER_TOKEN, null) != null
                && sharedPrefs.getInt(PREF_USER_TOKEN_PROVIDER, 0) == 2
                || hasTempUser()
    }

    override fun logout() {
        // Clearing user data first emits NotAuthorized, since a null user never counts as
        // authorized. Only then are the token and the Firebase sign-in removed.
        updateUserData(null)
        saveAuthToken(null, UserRepository.AuthProvider.Firebase)
        FirebaseAuth.getInstance().signOut()
    }

    override val userId: String
    get() = sharedPrefs.getString(PREF_UNIQUE_ID, null) ?: UUID.randomUUID().toString().also {
        sharedPrefs.edit {
            putString(PREF_UNIQUE_ID, it)
        }
    }

    override fun updateUserData(userData: UserData?) {
        // Worked out at call time from hasSession(), before the coroutine runs; a non-null user
        // with no stored token and no temp token still yields NotAuthorized.
        val loginStateUpdated = when {
            userData != null && hasSession() -> UserRepository.LoginState.Authorized
            else -> UserRepository.LoginState.NotAuthorized
        }

        synchronized(this) {
            currentUserData = userData
            userDataUpdated = true
        }
        appCoroutineScope.launch {
            userDataFlow.emit(userData)
            if (userData != null) {
                // A non-null user is persisted and a null one clears the cache, which keeps
                // loadUserFromCache in step with the last update.
                userPersistentCache.saveUser(userData)
            } else {
                userPersistentCache.clear()
            }
            if (this@UserRepositoryImpl.loginState != loginStateUpdated) {
                this@UserRepositoryImpl.loginState = loginStateUpdated
                userEventsFlow.emit(loginStateUpdated)
            }

            // Falls back to the first dynamic status when the user, or the user's status, is null.
            val newStatus = userData?.userStatus ?: userDynamicStatusRepository.getStatuses().first()
            statusFlow.emit(newStatus)
        }
    }

    override fun getUserDataFlow(): StateFlow<UserData?> = userDataFlow
    override fun hasTempUser(): Boolean = tempUserRepository.getToken() != null
    override fun getStatusFlow(): StateFlow<UserStatus> = statusFlow

    override fun getStatus(): UserStatus = userData?.userStatus ?: userDynamicStatusRepository.getStatuses().first()

    override fun setGlobalMute(premiumStatus: Boolean) {
        // No-op when no user is loaded; otherwise premiumStatus is written to isGlobalMuteOn and
        // the copy goes through updateUserData, so it is persisted and emitted.
        userData?.let { updateUserData(it.copy(isGlobalMuteOn = premiumStatus)) }
    }

    override fun setBalance(balance: Double) {
        userData?.let { updateUserData(it.copy(balance = balance)) }
    }

    override fun setBonusBalance(bonusBalance: Double) {
        userData?.let { updateUserData(it.copy(coinsBalance = bonusBalance)) }
    }

    companion object {
        private const val initialValue = 0
        private const val PREF_USER_TOKEN = "PREF_USER_TOKEN"
        private const val PREF_USER_TOKEN_PROVIDER = "PREF_USER_TOKEN_PROVIDER"
        private const val PREF_UNIQUE_ID = "PREF_UNIQUE_ID"
    }

    init {
        // Runs after all the property initialisers, so the cached user loaded on the IO dispatcher
        // replaces the null start value through the usual updateUserData path, unless an update
        // has already been made.
        appCoroutineScope.launch(Dispatchers.IO) {
            loadUserFromCache()
        }
    }
}
