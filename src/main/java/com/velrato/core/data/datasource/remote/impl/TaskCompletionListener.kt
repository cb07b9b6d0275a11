package com.velrato.core.data.datasource.remote.impl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import jo.a_2
import kotlin.coroutines.resume
import kotlinx.coroutines.d_2

internal class TaskCompletionListener<TResult>(
    private val continuation: d_2<Boolean>
) : OnCompleteListener<TResult> {

    // Logs a failed task and resumes with whether the task succeeded
    override fun onComplete(task: Task<TResult>) {
        if (!task.isSuccessful) {
            a_2.a.d(task.exception)
        }
        // The task's exception is not rethrown; the continuation only receives true or false.
        continuation.resume(task.isSuccessful)
    }
}
