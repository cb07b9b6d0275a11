/*
 * Adapts a credentials source and an identity service to RemoteWriter, turning FirebaseAuthResult
 * and FirebaseIdentityDto values into CheckResult, SessionResult and AuthSessionIdentity.
 * Credential calls go to credentialsDataSource first, and only a Success leads on to
 * userDataSource with the returned uid. Identity reads and sign-out go straight to userDataSource.
 */
package com.velrato.feature_auth.data

import app.auth.model.AuthSessionIdentity
import app.auth.model.CheckResult
import app.auth.model.SessionResult
import app.auth2.AuthRepository
import app.auth2.FirebaseIdentityDto
import app.auth2.IdentityService
import app.remote.RemoteWriter
import com.velrato.feature_auth.data.firebase.FirebaseAuthResult

class AuthSessionRepositoryImpl(
    val credentialsDataSource: AuthRepository,
    val userDataSource: IdentityService
) : RemoteWriter {
    override fun close() {
        userDataSource.signOut()
    }

    /**
     * On Success the uid and secret go to updateDisplayName before the result is mapped; a failed
     * credential call skips that step.
     */
    override suspend fun registerWithEmail(email: String, password: String, secret: String): app.auth.model.CheckResult {
        val firebaseResult = credentialsDataSource.signInWithEmail(email, password)
        if (firebaseResult is FirebaseAuthResult.Success) {
            userDataSource.updateDisplayName(firebaseResult.uid, secret)
        }
        return firebaseResult.toAuthResult()
    }

    override suspend fun signInWithGoogle(idToken: String): SessionResult {
        // Sends the ID token through sendPasswordReset; a Success leads to refreshToken for that
        // uid, and a null identity from it becomes Failure(null).
        return when(val firebaseResult = credentialsDataSource.sendPasswordReset(idToken)) {
            is FirebaseAuthResult.Success -> {
                val result = userDataSource.refreshToken(
                    firebaseResult.uid, true
                )
                if(result != null) {
                     SessionResult.Success(result.toIdentity())
                } else SessionResult.Failure(null)
            }
            is FirebaseAuthResult.Failure -> SessionResult.Failure(firebaseResult.errorCode)
            else -> SessionResult.NetworkError
        }
    }

    override suspend fun refreshIdentity(): AuthSessionIdentity? {
        val result = userDataSource.reloadIdentity()
        return result?.toIdentity()
    }

    override suspend fun getIdentity(): AuthSessionIdentity? {
        // Passes no uid and false, unlike signInWithGoogle, which passes the uid and true.
        val result = userDataSource.refreshToken(null, false)
        return result?.toIdentity()
    }

    override suspend fun signInWithEmail(email: String, password: String): CheckResult {
        val firebaseResult = credentialsDataSource.createAccount(email, password)
        return firebaseResult.toAuthResult()
    }

    private fun FirebaseIdentityDto.toIdentity(): AuthSessionIdentity {
        // Splits on single spaces, so "Ada Lovelace King" gives first "Ada" and last "Lovelace"
        // and drops the rest; a null or one-word name leaves the missing parts empty.
        val nameParts = (displayName?.split(" ") ?: emptyList())
        val firstName = nameParts.getOrElse(0) { "" }
        val lastName = nameParts.getOrElse(1) { "" }
        return AuthSessionIdentity(
            idToken = idToken,
            email = email ?: "",
            firstName = firstName,
            lastName = lastName
        )
    }

    private fun FirebaseAuthResult.toAuthResult(): CheckResult {
        // Lists all three subtypes with no else, so adding a subtype breaks compilation here until
        // it is mapped.
        return when (this) {
            is FirebaseAuthResult.Success -> CheckResult.Success(emailVerified)
            is FirebaseAuthResult.Failure -> CheckResult.Failure(errorCode)
            FirebaseAuthResult.NetworkError -> CheckResult.NetworkError
        }
    }
}
