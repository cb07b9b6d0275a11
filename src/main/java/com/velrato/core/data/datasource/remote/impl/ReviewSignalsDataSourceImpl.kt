/*
 * Records whether the account is a review account, first as a Firebase Analytics user property and
 * then as a Remote Config custom signal under the same key. The suspend method returns once the
 * Remote Config task completes, or fails after TIMEOUT.
 */
package com.velrato.core.data.datasource.remote.impl

import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import app.data.remote.NotificationSettingsApi
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.setCustomSignals
import android.app.Application

class ReviewSignalsDataSourceImpl(
    context: Application
) : NotificationSettingsApi {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    // Marks the account both as an analytics user property and as a remote config custom signal.
    override suspend fun setReviewAccount(enabled: Boolean) {
        val key = "is_reviewer_account"
        // Disabling passes null, which clears the key instead of storing false.
        val value = if (enabled) "true" else null

        analytics.setUserProperty(key, value)

        // If the task has not completed within 500 ms, withTimeout stops waiting and throws
        // TimeoutCancellationException to the caller.
        withTimeout(TIMEOUT) {
            suspendCancellableCoroutine { continuation ->
                val rc = FirebaseRemoteConfig.getInstance()
                val builder = CustomSignals.Builder()
                builder.put(key, value)
                val customSignals = builder.build()
                val task = rc.setCustomSignals(customSignals)
                task.addOnCompleteListener {
                    // A failed task is only logged; the coroutine resumes normally either way.
                    if (!it.isSuccessful) Timber.e(it.exception)
                    continuation.resume(Unit)
                }
            }
        }
    }

    private companion object {
        val TIMEOUT: Duration = 500.milliseconds
    }
}
