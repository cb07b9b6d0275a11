/*
 * Attach listener of MainActivity's nav host: a screen that attaches sets the system bars to its
 * own style.
 */
package app.di3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.ui3.SlideAnimFragment
import com.velrato.app.MainActivity

class FragmentLifecycleListener(private val activity: MainActivity) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is SlideAnimFragment) activity.applyFragmentStyle(fragment)
    }
}
