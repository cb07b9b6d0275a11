/*
 * Attach listener of the nav host's fragments: a screen that attaches sets the system bars to its
 * own style.
 */
package com.velrato

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.velrato.lib_android_base.BaseFragment

class FragmentAttachListener(private val activity: MainActivity) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (fragment is BaseFragment) activity.applyBaseFragmentStyle(fragment)
    }
}
