package app.imagerequest

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import coil.request.a_2
import concurrency.ConstraintController
import concurrency.CoroutineScope2

/**
 * Holds the latest request for one view and reacts when that view attaches or detaches.
 */
class RequestManager(private val view: View) : View.OnAttachStateChangeListener {

    var job: ConstraintController? = null
    var request: LazyListBounds? = null
    var requestDelegate: a_2? = null
    var isRestart = false

    /** Return the current [LazyListBounds] on a restart from the main thread, else a new one for [scope]. */
    @Synchronized
    fun getOrCreateRequest(scope: CoroutineScope2): LazyListBounds {
        // Reuse the current one if we're on the main thread.
        val request = request
        // Reuse needs both the main looper and a pending restart. The flag is cleared, so the next
        // call creates a new request.
        if (request != null && Looper.myLooper() == Looper.getMainLooper()) {
            // If this is a restart, return it.
            if (isRestart) {
                isRestart = false
                return request
            }
        }

        // Cancel any pending job.
        job?.cancel(null)
        job = null

        // Create a new request.
        return LazyListBounds(view, scope).also { this.request = it }
    }

    override fun onViewAttachedToWindow(view: View) {
        requestDelegate?.let {
            // Set before the rerun so the next main-thread getOrCreateRequest returns the current
            // request.
            isRestart = true
            // Run the request again now that the view is attached.
            it.a.d(it.b)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        requestDelegate?.let {
            val lifecycle = it.d
            // The target goes to lifecycle.d only when it is a LifecycleObserver. The delegate
            // always does.
            it.e.cancel(null)
            val target = it.c
            if (target is LifecycleObserver) {
                lifecycle.d(target)
            }
            lifecycle.d(it)
        }
    }
}
