package com.velrato.core.data.datasource.remote.impl

import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import app.data.remote.NotificationSettingsApi
import jo.a_2
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import lh.d_2
import lh.f_2
import lh.h_2
import app.di3.InjectableApplication

class ReviewSignalsDataSourceImpl(
    context: InjectableApplication
) : NotificationSettingsApi {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    // Marks the account both as an analytics user property and as a remote config custom signal.
    override suspend fun setReviewAccount(enabled: Boolean) {
        // The same key is used for the user property and the custom signal.
        val str = "is_reviewer_account"
        val value = if (enabled) "true" else null

        analytics.a.c(g4_2(analytics.a, null, str, value, false))

        // If the task has not completed within 500 ms, the caller gets a
        // TimeoutCancellationException. A late resume on the cancelled continuation is then
        // ignored.
        withTimeout(TIMEOUT) {
            suspendCancellableCoroutine { continuation ->
                val rc = h_2.b()
                val builder = d_2.a_2()
                builder.a.put(str, value)
                val customSignals = d_2(builder)
                val task = Tasks.call(rc.b, f_2(rc, customSignals))
                task.addOnCompleteListener {
                    // A failed task is only logged, so the call still returns normally.
                    if (!it.isSuccessful) a_2.a.d(it.exception)
                    continuation.resume(Unit)
                }
            }
        }
    }

    private companion object {
        val TIMEOUT: Duration = 500.milliseconds
    }
}
