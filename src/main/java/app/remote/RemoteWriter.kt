/*
 * Declares remote account operations. Email registration and sign-in yield a CheckResult, and
 * Google sign-in yields a SessionResult. Reading or refreshing the identity may yield null.
 */
package app.remote

import app.auth.model.AuthSessionIdentity
import app.auth.model.CheckResult
import app.auth.model.SessionResult

/**
 * close is the only non-suspending member.
 */
interface RemoteWriter {
    fun close()

    suspend fun registerWithEmail(email: String, password: String, secret: String): CheckResult

    suspend fun signInWithGoogle(idToken: String): SessionResult

    suspend fun refreshIdentity(): AuthSessionIdentity?

    suspend fun getIdentity(): AuthSessionIdentity?

    suspend fun signInWithEmail(email: String, password: String): CheckResult
}
