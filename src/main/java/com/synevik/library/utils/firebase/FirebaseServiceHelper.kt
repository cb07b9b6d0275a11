/*
 * Fetches and deletes the Firebase Cloud Messaging token by turning the callback-based Play
 * Services Task API into suspend functions. getToken checks that a FirebaseApp exists, then waits
 * on the private fetchToken and turns any failure into an empty string. deleteToken sits on the
 * companion, so it needs no instance, and it returns early when the Firebase classes are absent at
 * runtime.
 */
package com.synevik.library.utils.firebase

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FirebaseServiceHelper {

    suspend fun getToken(context: Context): String {
        // Returns early when no FirebaseApp has been initialised for this context, so
        // FirebaseMessaging is never touched in that case.
        if (FirebaseApp.getApps(context).isEmpty()) {
            Log.e("HCLog", "Firebase notifications are disabled")
            return ""
        }

        // A null token and any exception from fetchToken both become the empty string, so callers
        // never get an error from this method.
        try {
            return fetchToken() ?: ""
        } catch (ignored: Exception) {
        }

        return ""
    }

    companion object {

        private suspend fun fetchToken(): String? = suspendCancellableCoroutine { continuation ->
            try {
                val currentToken = FirebaseMessaging.getInstance().token

                currentToken
                    .addOnCompleteListener { task ->
                        try {
                            // Reading result on a failed task throws, which goes to the catch
                            // below; a successful task with a null token resumes with null.
                            val token = task.result
                            val successfulToken = if (task.isSuccessful && token != null) token else null
                            // Both listeners fire for a failed task, and a continuation may be
                            // resumed only once, so every resume is guarded by isActive; the guard
                            // also skips resuming after the caller has cancelled.
                            if (continuation.isActive) {
                                continuation.resume(successfulToken)
                            }
                        } catch (e: Exception) {
                            if (continuation.isActive) {
                                continuation.resumeWithException(e)
                            }
                        }
                    }
                    .addOnFailureListener { e ->
                        if (continuation.isActive) {
                            continuation.resumeWithException(e)
                        }
                    }
            } catch (e: Exception) {
                if (continuation.isActive) {
                    continuation.resumeWithException(e)
                }
            }
        }

        suspend fun deleteToken() {
            // Nothing to delete when Firebase is not on the classpath
            try {
                Class.forName("com.google.firebase.FirebaseApp")
            } catch (ignored: ClassNotFoundException) {
                return
            }

            // delete token in the background
            suspendCancellableCoroutine<Unit> { continuation ->
                try {
                    // An IOException thrown while starting the deletion is printed and passed to
                    // the caller through the continuation.
                    FirebaseMessaging.getInstance().deleteToken()
                        .addOnCompleteListener { task ->
                            try {
                                // Reading result on a failed task throws, which goes to the catch
                                // below.
                                task.result
                                if (continuation.isActive) {
                                    continuation.resume(Unit)
                                }
                            } catch (e: Exception) {
                                if (continuation.isActive) {
                                    continuation.resumeWithException(e)
                                }
                            }
                        }
                        .addOnFailureListener { e ->
                            if (continuation.isActive) {
                                continuation.resumeWithException(e)
                            }
                        }
                } catch (e: IOException) {
                    e.printStackTrace()
                    if (continuation.isActive) {
                        continuation.resumeWithException(e)
                    }
                } catch (e: IllegalStateException) {
                    // No FirebaseApp has been initialised, so there is nothing to delete
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }
        }
    }
}
