/*
 * Completion listener that resumes a suspended coroutine with the finished Task, and lets
 * FirebaseTaskAwaiter wait on Play services tasks.
 */
package app.auth2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TaskCompletionListener<TResult>(
    private val continuation: CancellableContinuation<Task<TResult>>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // Called for success, failure and cancellation alike, so the caller must check the task's
        // outcome itself.
        continuation.resume(task)
    }
}
