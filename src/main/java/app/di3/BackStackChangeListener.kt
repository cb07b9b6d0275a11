/*
 * Back stack listener of MainActivity's nav host: when the back stack changes, the system bars
 * follow the screen now on top, as MainActivity.onCreate does for the first one.
 */
package app.di3

import androidx.fragment.app.FragmentManager
import com.velrato.app.MainActivity

class BackStackChangeListener(private val activity: MainActivity) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        activity.applyTopFragmentStyle()
    }
}
