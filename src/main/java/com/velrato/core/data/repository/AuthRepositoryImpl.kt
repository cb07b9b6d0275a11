/*
 * Decides whether the user is signed in by combining the locally stored session (token, provider,
 * temp token, adopted uid) with the cached user from SessionService. At construction, and again in
 * initialize() if that did not happen, a cached user may be adopted into a local token session.
 * initialize() runs once: it reports a missing session to authSessionManager and installs a
 * listener that reports unexpected sign-outs. logout() sets signingOut before clearing, so the
 * listener skips that one sign-out.
 */
package com.velrato.core.data.repository

import app.auth.AuthSessionManager
import app.dto.FirebaseUserDto
import app.data.remote.SessionService
import kotlinx.coroutines.flow.Flow
import com.velrato.core.data.datasource.local.AuthSessionLocalDataSource
import app.repository2.AuthSession
import java.util.concurrent.atomic.AtomicBoolean

class AuthRepositoryImpl internal constructor(
    private val authSessionLocalDataSource: AuthSessionLocalDataSource,
    private val firebaseAuthDataSource: SessionService,
    private val authSessionManager: AuthSessionManager
) : AuthSession {

    private val tokenFlow = authSessionManager.sessionExpiredEvents
    /**
     * Makes initialize run its body only once per instance.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * True when the init block already ran restoreSession, so initialize does not repeat it.
     */
    private val sessionRestored = AtomicBoolean(false)

    // Set while a sign-out is requested by logout(), so the listener does not report it.
    private val signingOut = AtomicBoolean(false)

    /**
     * Written by initialize and by the listener callback. It is volatile so that each of those
     * writes is visible to the other.
     */
    @Volatile
    private var currentUserId: String? = null

    init {
        // If no cached user exists yet, restoreSession is left for initialize, which looks the
        // user up again.
        firebaseAuthDataSource.getCachedUser()?.let { restoreSession(it); sessionRestored.set(true) }
    }

    override fun initialize() {
        if (!initialized.compareAndSet(false, true)) return

        val user = firebaseAuthDataSource.getCachedUser()
        if (!sessionRestored.get()) restoreSession(user)

        val local = authSessionLocalDataSource.getSession()
        // Here the local session claims an adopted uid, but the cached user is missing, has a
        // different uid, or is unverified.
        if (local.adoptedFirebaseUid != null && !isFirebaseSessionValid()) {
            authSessionManager.notifySessionExpired("firebase session missing on start", null)
        }

        currentUserId = user?.uid
        firebaseAuthDataSource.setErrorListener { uid ->
            val previousUid = currentUserId
            currentUserId = uid
            // getAndSet clears the flag, so at most one callback is skipped per logout.
            val expectedSignOut = signingOut.getAndSet(false)
            if (uid == null && previousUid != null && !expectedSignOut) {
                val expectedUid = authSessionLocalDataSource.getSession().adoptedFirebaseUid
                // Only a sign-out of the adopted account is reported. For example, previous "a" →
                // null with adopted "a" notifies, while adopted "b" or null does nothing.
                if (previousUid == expectedUid) {
                    authSessionManager.notifySessionExpired("firebase signed out", null)
                }
            }
        }
    }

    override fun getUserId(): Flow<String?> = tokenFlow

    override fun isAuthorized(): Boolean = isLoggedIn() && !isTempUser()

    override fun isTempUser(): Boolean =
        authSessionLocalDataSource.getSession().tempUserToken != null

    override fun refresh() {
        val user = firebaseAuthDataSource.getCachedUser()
        val uid = user?.uid
        // Copies the cached uid, or null when there is none, without the email-verified check that
        // restoreSession applies.
        authSessionLocalDataSource.update { it.copy(adoptedFirebaseUid = uid) }
    }

    override fun saveCredentials(accessToken: String, refreshToken: String) {
        // Provider 1 marks these credentials. isLoggedIn accepts a token with provider 1 or 2.
        authSessionLocalDataSource.update {
            it.copy(token = accessToken, provider = 1, binanceRefreshToken = refreshToken)
        }
    }

    override fun isLoggedIn(): Boolean {
        // Any single condition is enough. A temp user counts as logged in, which is why
        // isAuthorized excludes it separately.
        return isFirebaseSessionValid()
                || authSessionLocalDataSource.getSession().let { it.token != null && it.provider == 1 }
                || authSessionLocalDataSource.getSession().let { it.token != null && it.provider == 2 }
                || isTempUser()
    }

    override fun setRegion(token: String) {
        // Provider 0 with a token is the state that restoreSession treats as awaiting adoption.
        authSessionLocalDataSource.update { it.copy(provider = 0, token = token) }
    }

    override fun logout() {
        // Set only when a cached user exists, and set before clearSession, so it is already in
        // place if the listener fires during that call.
        signingOut.set(firebaseAuthDataSource.getCachedUser() != null)
        authSessionLocalDataSource.update { it.copy(tempUserToken = null, provider = 0, adoptedFirebaseUid = null, token = null) }
        firebaseAuthDataSource.clearSession()
    }

    // Adopts the cached Firebase user into a local session that has a token but no adopted uid yet.
    private fun restoreSession(user: FirebaseUserDto?) {
        val local = authSessionLocalDataSource.getSession()
        // A null provider is treated as 0.
        val provider = local.provider ?: 0
        var uid: String? = null
        if (provider == 0 && local.token != null && local.adoptedFirebaseUid == null) {
            // An unverified user adopts nothing. For example, emailVerified false gives uid null,
            // which stores null and reports expiry.
            uid = if (user != null && user.emailVerified) user.uid else null

            authSessionLocalDataSource.update {
                it.copy(adoptedFirebaseUid = uid)
            }
            if (uid == null) {
                authSessionManager.notifySessionExpired("firebase session missing on start", null)
            }
        }
    }

    private fun isFirebaseSessionValid(): Boolean {
        // Valid only when both sides exist, the uids match and the email is verified.
        val user = firebaseAuthDataSource.getCachedUser() ?: return false
        val adoptedUid = authSessionLocalDataSource.getSession().adoptedFirebaseUid ?: return false
        return user.uid == adoptedUid && user.emailVerified
    }
}
