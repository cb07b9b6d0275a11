/*
 * Keeps the Firebase Cloud Messaging token in memory and in SharedPreferences, and fetches it from
 * FirebaseMessaging only when nothing is cached. getToken reads the cache first, then takes a
 * mutex and retries fetchFcmToken, which writes the result back to both stores. A second
 * preference holds the token passed to setPendingToken, and clearToken wipes both entries.
 */
package com.velrato.rep_user.data

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.velrato.rep_user.domain.PushMessagingRepository
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PushMessagingRepositoryImpl(private val sharedPreferences: SharedPreferences, private val appContext: Context) : PushMessagingRepository {
    /**
     * Seeded from preferences at construction and read without the lock on getToken's fast path,
     * so writes from the Task listener or saveToken must be visible across threads.
     */
    @Volatile
    private var cachedToken: String? = sharedPreferences.getString(PREF_CACHED_FCM_TOKEN, null)
    /**
     * Serializes fetches, so concurrent getToken callers start at most one FirebaseMessaging
     * request at a time.
     */
    private val tokenMutex = Mutex()
    
    override fun getLastSentToken(): String? {
        return sharedPreferences.getString(PREF_LAST_SEND_FCM_TOKEN, null)
    }

    override suspend fun fetchToken(): String? {
        cachedToken?.let { return it }
        return tokenMutex.withLock {
            // Checked again after acquiring the lock, so a caller that waited here returns the
            // token another caller just fetched instead of sending a second request.
            cachedToken?.let { return@withLock it }
            Timber.d("FCM: Fetching new token from FirebaseMessaging")
            try {
                // With maxRetries 2 and factor 1.0, this makes two attempts 1000 ms apart.
                retryWithExponentialBackoff(
                    maxRetries = 2,
                    initialDelay = 1000,
                    backoffFactor = 1.0
                ) {
                    fetchFcmToken()
                }
            } catch (e: Exception) {
                // A failure on the last attempt is reported along with the Firebase project and
                // Play Services state, and getToken then returns null instead of throwing.
                with(FirebaseCrashlytics.getInstance()) {
                    log("FCM: Failed to fetch token")
                    recordException(e)
                    setCustomKey("FCM_error_message", e.message ?: "unknown")
                    setCustomKey("FCM_error_type", e::class.java.simpleName)
                    setCustomKey("FCM_error_stack", e.stackTraceToString())
                    // Firebase project information
                    setCustomKey("FirebaseApp_ID", FirebaseApp.getInstance().options.applicationId)
                    setCustomKey("Firebase_Project_ID", FirebaseApp.getInstance().options.projectId ?: "")

                    // Google Play Services availability
                    val googleApiAvailability = GoogleApiAvailability.getInstance()
                    setCustomKey("GMS_Available", googleApiAvailability.isGooglePlayServicesAvailable(appContext).toString())
                }
                null
            }
        }
    }

    /**
     * Turns the callback-based Task into a suspend call, and the listener resumes the continuation
     * once, with either the error or the token.
     */
    private suspend fun fetchFcmToken(): String = suspendCoroutine { cont ->
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    val error = FCMRegistrationError("Fetching FCM registration token failed: ${task.exception}")
                    Timber.d(error)
                    cont.resumeWithException(error)
                    return@addOnCompleteListener
                }
                // A null result is stored as an empty string, and because it is non-null, later
                // getToken calls serve it from the cache.
                val newToken = task.result ?: ""
                cachedToken = newToken
                sharedPreferences.edit {
                    putString(PREF_CACHED_FCM_TOKEN, newToken)
                }
                Timber.d("FCM: Token fetched successfully")
                cont.resume(newToken)
            }
    }

    /**
     * Overwrites the cache directly, so the next getToken returns this value without fetching.
     */
    override fun saveToken(newToken: String) {
        cachedToken = newToken
        sharedPreferences.edit {
            putString(PREF_CACHED_FCM_TOKEN, newToken)
        }
    }

    override fun clearToken() {
        cachedToken = null
        sharedPreferences.edit {
            remove(PREF_CACHED_FCM_TOKEN)
            remove(PREF_LAST_SEND_FCM_TOKEN)
        }
    }

    /**
     * Writes the key that getLastSentToken reads, and a null token removes that entry, because
     * SharedPreferences treats a null string as removal.
     */
    override fun setPendingToken(token: String?) {
        sharedPreferences.edit {
            putString(PREF_LAST_SEND_FCM_TOKEN, token)
        }
    }

    /**
     * maxRetries counts total attempts: repeat runs maxRetries minus one guarded attempts, then
     * one unguarded attempt follows, so 1 or less gives a single try. Each failure waits
     * currentDelay and then multiplies it, so initialDelay 1000 with factor 2.0 would wait 1000 ms
     * and then 2000 ms.
     */
    private suspend fun <T> retryWithExponentialBackoff(
        maxRetries: Int,
        initialDelay: Long,
        backoffFactor: Double,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        repeat(maxRetries - 1) { attempt ->
            try {
                // Returning from the inline repeat lambda exits the whole function on the first
                // success.
                return block()
            } catch (e: Exception) {
                Timber.w(e, "Retry attempt failed, will retry in $currentDelay ms")
            }
            delay(currentDelay)
            currentDelay = (currentDelay * backoffFactor).toLong()
        }
        // Last attempt: its exception goes to the caller
        return block()
    }

    private class FCMRegistrationError(message: String): Exception(message)

    private companion object {
        private const val PREF_LAST_SEND_FCM_TOKEN = "PREF_LAST_SEND_FCM_TOKEN"
        private const val PREF_CACHED_FCM_TOKEN = "PREF_CACHED_FCM_TOKEN"
    }
}
