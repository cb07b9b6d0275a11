/*
 * Bridges a Play Services Task into a suspended coroutine, resuming it with true when the task
 * succeeded and false when it failed or was cancelled.
 */
package com.velrato.core.data.datasource.remote.impl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class TaskCompletionListener<TResult>(
    private val continuation: CancellableContinuation<Boolean>
) : OnCompleteListener<TResult> {

    // Logs a failed task and resumes with whether the task succeeded
    override fun onComplete(task: Task<TResult>) {
        if (!task.isSuccessful) {
            Timber.e(task.exception)
        }
        // Resumes exactly once per completion callback.
        continuation.resume(task.isSuccessful)
    }
}
