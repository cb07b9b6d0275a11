/*
 * Runs FirebaseAuth sign-in and sign-up tasks and turns each finished task into a
 * FirebaseAuthResult. Each public method starts one task and hands it to awaitCredential, which
 * waits through FirebaseTaskAwaiter. It returns Success with the user's uid and verification flag,
 * or walks the exception's causes to pick a network error or a failure with Firebase's error code.
 * Network errors, and failures with no code or ERROR_INTERNAL_ERROR, are recorded to Crashlytics.
 */
package com.velrato.feature_auth.data.firebase

import app.auth2.AuthRepository
import app.auth2.FirebaseTaskAwaiter
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import java.util.concurrent.TimeoutException

class FirebaseCredentialsRemoteDataSourceImpl() : AuthRepository {
    /**
     * Signs in with a Google credential built from the ID token and no access token.
     */
    override suspend fun sendPasswordReset(idToken: String): FirebaseAuthResult {
        return awaitCredential(FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)))
    }

    /**
     * Creates a new email/password account.
     */
    override suspend fun signInWithEmail(email: String, password: String): FirebaseAuthResult {
        return awaitCredential(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password))
    }

    /**
     * Signs in to an existing email/password account.
     */
    override suspend fun createAccount(email: String, password: String): FirebaseAuthResult {
        return awaitCredential(FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password))
    }

    private suspend fun awaitCredential(task: Task<AuthResult>): FirebaseAuthResult {
        val completedTask = FirebaseTaskAwaiter.awaitTask(task)
        if (completedTask.isSuccessful) {
            // A successful task that has no user still yields Failure(null).
            val user = completedTask.result?.user
            return if (user != null) {
                FirebaseAuthResult.Success(
                    uid = user.uid,
                    emailVerified = user.isEmailVerified
                )
            } else {
                FirebaseAuthResult.Failure(null)
            }
        }

        // A failed task without an exception is a Failure with no code.
        val error = completedTask.exception ?: return FirebaseAuthResult.Failure(null)
        // The exception followed by its chain of causes
        val causes = generateSequence<Throwable>(error) { it.cause }.take(10)
        // The first throwable in the chain that looks like a network, timeout or certificate
        // problem wins, even if a FirebaseAuthException comes earlier.
        val result = causes.mapNotNull { t ->
            val description = t.message.orEmpty()
            return@mapNotNull when {
                t is FirebaseNetworkException -> FirebaseAuthResult.NetworkError
                t is IOException -> FirebaseAuthResult.NetworkError
                t is TimeoutException -> FirebaseAuthResult.NetworkError
                t is CertPathValidatorException -> FirebaseAuthResult.NetworkError
                t is CertificateException -> FirebaseAuthResult.NetworkError
                // Matches on the message text for exceptions that only name a certificate or SSL
                // error there.
                description.startsWith("java.security.cert.CertPathValidatorException:") -> FirebaseAuthResult.NetworkError
                description.startsWith("javax.net.ssl.SSL") -> FirebaseAuthResult.NetworkError
                else -> null
            }
        }.firstOrNull() ?: run {
            // With no network match, the first FirebaseAuthException's code is used, or null if
            // there is none.
            val ex = causes.filterIsInstance<FirebaseAuthException>().firstOrNull()
            FirebaseAuthResult.Failure(ex?.errorCode)
        }

        if (result == FirebaseAuthResult.NetworkError) {
            FirebaseCrashlytics.getInstance().recordException(error)
            return result
        }
        if (result is FirebaseAuthResult.Failure) {
            val code = result.errorCode
            // Failures with any other code are returned without being recorded.
            if (code == null || code == "ERROR_INTERNAL_ERROR") {
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
        return result
    }
}
