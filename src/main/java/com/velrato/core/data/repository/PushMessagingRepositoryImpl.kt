/*
 * Keeps the device's Firebase Cloud Messaging token in a volatile field and in SharedPreferences,
 * and posts tokens to a remote API. refreshToken returns the cached token when present; otherwise
 * it fetches one from FirebaseMessaging under a mutex, retrying once, and on failure records
 * diagnostics to Crashlytics and returns null. setUserId fills the cache that refreshToken reads,
 * and clearSession empties it so the next refresh fetches again. getToken and setRegion share a
 * separate preference key.
 */
package com.velrato.core.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.velrato.core.data.datasource.remote.impl.EsimApiHolder
import com.velrato.core_network.data.body.UpdateTokenBody
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import app.repository2.SessionStore
import android.content.Context
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

class PushMessagingRepositoryImpl internal constructor(
    private val sharedPreferences: SharedPreferences,
    private val pushMessagingRemoteDataSource: EsimApiHolder,
    private val appContext: Context
) : SessionStore {
    /**
     * Reports success only as a boolean: true when updateFCMToken returns without throwing, false
     * after logging any Exception, so the caller never receives the error itself.
     */
    override suspend fun saveToken(token: String?): Boolean {
        return try {
            pushMessagingRemoteDataSource.api.updateFCMToken(UpdateTokenBody.FcmTokenBody(token))
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    /**
     * Reads the key that setRegion writes; returns null when it was never written or after
     * clearSession removed it.
     */
    override fun getToken(): String? {
        return sharedPreferences.getString("PREF_LAST_SEND_FCM_TOKEN", null)
    }

    /**
     * Volatile so the lock-free fast path in refreshToken sees a value written by setUserId or
     * clearSession on another thread.
     */
    @Volatile
    private var cachedToken: String? = sharedPreferences.getString(
        "PREF_CACHED_FCM_TOKEN",
        null
    )
    /**
     * Ensures only one coroutine at a time runs the Firebase fetch; callers waiting on it re-check
     * cachedToken once they get the lock.
     */
    private val tokenMutex = Mutex()

    override suspend fun refreshToken(): String? {
        // Return cached token if available
        cachedToken?.let { return it }
        // Serialize concurrent FCM token fetches
        return tokenMutex.withLock {
            // Double-check inside lock
            cachedToken?.let { return@withLock it }
            Timber.d("FCM: Fetching new token from FirebaseMessaging")
            try {
                // With maxRetries 2 and factor 1.0 there are exactly two attempts 1000 ms apart;
                // if both fail, the second attempt's exception reaches the catch below.
                retryWithExponentialBackoff(
                    maxRetries = 2,
                    initialDelayMillis = 1000,
                    factor = 1.0
                ) {
                    // Turns the callback-based Task into a suspending call; each completion
                    // resumes the continuation exactly once, with either the token or an
                    // FCMRegistrationError.
                    suspendCoroutine<String?> { continuation ->
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val token = task.result
                                Timber.d("FCM: Token fetched successfully")
                                continuation.resume(token)
                            } else {
                                val exception = task.exception
                                val errorMessage = exception?.message ?: "Unknown error"
                                val errorType = exception?.javaClass?.simpleName ?: "Unknown"
                                with(FirebaseCrashlytics.getInstance()) {
                                    log("FCM: Token fetch failed")
                                    // recordException needs a Throwable, so a placeholder is built
                                    // when the failed task carries none.
                                    recordException(exception ?: Exception("Task failed without exception"))
                                    setCustomKey("FCM_error_message", errorMessage)
                                    setCustomKey("FCM_error_type", errorType)
                                    setCustomKey("FCM_error_stack", exception?.stackTraceToString() ?: "")
                                    setCustomKey("FCM_cause", exception?.cause?.toString() ?: "none")
                                }
                                // The message joins type and text, for example "[IOException]
                                // timeout", so the outer catch and logs keep the original cause's
                                // class name.
                                continuation.resumeWithException(
                                    FCMRegistrationError(
                                        "[${errorType}] $errorMessage"
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // These keys share names with those set in the listener, so they overwrite them
                // with the final exception's details and add app, project and Play services
                // status.
                with(FirebaseCrashlytics.getInstance()) {
                    log("FCM: Failed to fetch token")
                    recordException(e)
                    setCustomKey("FCM_error_message", e.message ?: "unknown")
                    setCustomKey("FCM_error_type", e.javaClass.simpleName)
                    setCustomKey("FCM_error_stack", e.stackTraceToString())
                    setCustomKey("FirebaseApp_ID", FirebaseApp.getInstance().options.applicationId)
                    setCustomKey("Firebase_Project_ID", FirebaseApp.getInstance().options.projectId ?: "")
                    // Report whether Google Play services are available on the device
                    val gmsAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@PushMessagingRepositoryImpl.appContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
                    setCustomKey("GMS_Available", gmsAvailable.toString())
                }
                // cachedToken is left unchanged, so the next refreshToken call tries the fetch
                // again.
                null
            }
        }
    }

    /**
     * The field write is visible to refreshToken's lock-free read because cachedToken is volatile;
     * the preference write restores it on the next construction.
     */
    override fun setUserId(newToken: String) {
        cachedToken = newToken
        sharedPreferences.edit { putString("PREF_CACHED_FCM_TOKEN", newToken) }
    }

    /**
     * Removing both keys makes the next refreshToken fetch a token again.
     */
    override fun clearSession() {
        cachedToken = null
        sharedPreferences.edit {
            remove("PREF_CACHED_FCM_TOKEN")
            remove("PREF_LAST_SEND_FCM_TOKEN")
        }
    }

    /**
     * Writes under the same key that getToken reads; a null region removes the key, as putString
     * with null does in SharedPreferences.
     */
    override fun setRegion(region: String?) {
        sharedPreferences.edit { putString("PREF_LAST_SEND_FCM_TOKEN", region) }
    }

    class FCMRegistrationError(message: String) : Exception(message)

    // Runs block up to maxRetries times, waiting between failed attempts; the last attempt's error propagates
    private suspend fun <T> retryWithExponentialBackoff(
        maxRetries: Int,
        initialDelayMillis: Long,
        factor: Double,
        block: suspend () -> T
    ): T {
        /**
         * For maxRetries 1 or less the loop body never runs and block is called once; a return
         * inside repeat exits the whole function because repeat is inline.
         */
        var currentDelay = initialDelayMillis
        repeat(maxRetries - 1) {
            try {
                return block()
            } catch (e: Exception) {
                Timber.w(
                    e,
                    "Retry attempt failed, will retry in ${currentDelay} ms"
                )
            }

            delay(currentDelay)
            // The delay is multiplied after each failure and truncated to whole milliseconds, e.g.
            // 1000 with factor 2.0 gives 2000.
            currentDelay = (currentDelay * factor).toLong()
        }
        return block()
    }
}
