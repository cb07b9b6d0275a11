/*
 * Clears the holder's binding when the fragment manager reports that the holder's own fragment was
 * destroyed; other fragments are ignored.
 */
package app.ui3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

class FragmentCallbacks<T : ViewBinding>(
    private val holder: HeaderBindingHolder<T>
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f == holder.fragment) {
            holder.binding = null
        }
    }
}
