/*
 * Turns a completed token Task into the result of a suspended coroutine. On failure it wraps the
 * exception in an FCMRegistrationError, logs it and resumes with that failure. On success it
 * stores the token in the owner's field and preferences, then resumes with it.
 */
package com.velrato.core.data.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger2
import kotlin.coroutines.Continuation

class FcmTokenListener<TResult>(
    private val continuation: Continuation<String>,
    private val owner: PushMessagingRepositoryImpl
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            val exception = task.exception
            val error = PushMessagingRepositoryImpl.FCMRegistrationError("Fetching FCM registration token failed: $exception")
            Logger2.logFailure(error)
            continuation.resumeWith(Result.failure(error))
            return
        }

        // A null result becomes an empty string, so an empty token is cached and returned as a
        // success.
        val token = task.result ?: ""
        // Cache token
        owner.cachedToken = token
        owner.prefs.edit().putString("PREF_CACHED_FCM_TOKEN", token).apply()

        Logger2.logInfo("FCM: Token fetched successfully")
        continuation.resumeWith(Result.success(token))
    }
}
