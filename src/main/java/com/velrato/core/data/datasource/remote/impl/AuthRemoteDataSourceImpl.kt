/*
 * Wraps the FirebaseAuth singleton behind SessionService: signing out, reading the cached user,
 * fetching an ID token synchronously, and registering an auth state listener. Each method calls
 * FirebaseAuth.getInstance() inside a try, and an IllegalStateException becomes a no-op, a null or
 * NoSession rather than a crash. fetchIdToken blocks its caller and turns every outcome into an
 * IdTokenResult variant, so it never throws.
 */
package com.velrato.core.data.datasource.remote.impl

import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import app.data.remote.SessionService
import app.dto.IdTokenResult
import app.dto.FirebaseUserDto
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds

internal class AuthRemoteDataSourceImpl : SessionService {

    /**
     * Sign-out is best effort: an IllegalStateException is swallowed and the caller gets no
     * signal.
     */
    override fun clearSession() {
        try {
            FirebaseAuth.getInstance().signOut()
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Returns null both when nobody is signed in and when getInstance throws
     * IllegalStateException, so callers cannot tell these two cases apart.
     */
    override fun getCachedUser(): FirebaseUserDto? {
        return try {
            FirebaseAuth.getInstance().currentUser?.let {
                FirebaseUserDto(
                    uid = it.uid,
                    emailVerified = it.isEmailVerified
                )
            }
        } catch (e: IllegalStateException) {
            null
        }
    }

    override fun fetchIdToken(forceRefresh: Boolean): IdTokenResult {
        return try {
            val auth = FirebaseAuth.getInstance()
            // With no signed-in user this returns NoSession before any token request is made.
            val current = auth.currentUser ?: return IdTokenResult.NoSession

            // forceRefresh true makes Firebase fetch a new token instead of returning its cached
            // one.
            val task = current.getIdToken(forceRefresh)
            // Blocks the calling thread up to 30 s (TimeoutDefaults.timeout, whose Java field holds
            // the Duration's raw value, not a millisecond count). On the main thread Tasks.await throws
            // IllegalStateException, which ends up as NoSession.
            val result = Tasks.await(task, 30.seconds.inWholeMilliseconds, TimeUnit.MILLISECONDS)

            // A task that succeeds with a null token is reported as Failed rather than as
            // NoSession.
            when (val token = result.token) {
                null -> IdTokenResult.Failed("empty id token")
                else -> IdTokenResult.Token(token)
            }
        } catch (cause: Exception) {
            val top = cause
            // Tasks.await wraps a task failure in ExecutionException, so the cause is unwrapped
            // first. For example, a FirebaseNetworkException inside an ExecutionException maps to
            // NetworkError, while await's own TimeoutException arrives unwrapped and also maps to
            // NetworkError.
            val resolved = when (top) {
                is ExecutionException -> top.cause ?: top
                else -> top
            }
            // Anything not matched here becomes Failed, carrying the exception message or, if the
            // message is null, the class's simple name.
            when (resolved) {
                is FirebaseNetworkException -> IdTokenResult.NetworkError
                is IOException -> IdTokenResult.NetworkError
                is TimeoutException -> IdTokenResult.NetworkError
                is FirebaseAuthInvalidUserException -> IdTokenResult.NoSession
                is IllegalStateException -> IdTokenResult.NoSession
                else -> IdTokenResult.Failed(resolved.message ?: resolved.javaClass.simpleName)
            }
        }
    }

    /**
     * The callback receives the current uid, or null when signed out. Each call adds a new adapter
     * and nothing here removes one, so calling it twice delivers every change twice.
     */
    override fun setErrorListener(onChange: (String?) -> Unit) {
        try {
            val listener = AuthStateListenerAdapter(callback = onChange)
            with(FirebaseAuth.getInstance()) {
                addAuthStateListener(listener)
            }
        } catch (e: IllegalStateException) {
        }
    }
}
