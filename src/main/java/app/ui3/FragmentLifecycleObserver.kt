/*
 * Ties the holder's FragmentCallbacks to its fragment's lifecycle. On create it stores the manager
 * and registers the callbacks without recursion into child fragments. On destroy it unregisters
 * them, swallowing any exception, then clears the manager and binding.
 */
package app.ui3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentLifecycleObserver<T : ViewBinding>(
    private val holder: HeaderBindingHolder<T>
) : DefaultLifecycleObserver {
    @Suppress("DEPRECATION")
    override fun onCreate(owner: LifecycleOwner) {
        val fragment = holder.fragment
        // The deprecated fragmentManager is tried first, hence the Suppress.
        // parentFragmentManager, which throws if the fragment is unattached, is the fallback.
        val manager = fragment.fragmentManager ?: fragment.parentFragmentManager

        holder.fragmentManager = manager
        manager.registerFragmentLifecycleCallbacks(holder.callbacks, false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        holder.fragmentManager?.let {
            runCatching { it.unregisterFragmentLifecycleCallbacks(holder.callbacks) }
        }
        holder.fragmentManager = null
        holder.binding = null
    }
}
