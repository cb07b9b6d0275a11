/*
 * Suspends the caller until a Play services Task completes, then returns the finished Task itself
 * rather than its result.
 */
package app.auth2

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine

object FirebaseTaskAwaiter {

    suspend fun <TResult> awaitTask(task: Task<TResult>): Task<TResult> =
        suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener(TaskCompletionListener(continuation))
        }
}
