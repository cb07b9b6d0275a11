/*
 * Back stack listener of the nav host's fragments: when the back stack changes, the system bars
 * follow the fragment now on top, as MainActivity.onCreate does for the first one.
 */
package com.velrato

import android.graphics.Color
import androidx.fragment.app.FragmentManager
import com.velrato.lib_android_base.BaseFragment

class CheckoutClickListener(private val activity: MainActivity) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        val top = activity.navHostFragment.childFragmentManager.fragments.lastOrNull()
        if (top is BaseFragment) {
            activity.applyBaseFragmentStyle(top)
        } else {
            activity.applySystemBars(Color.BLACK, isLightStatusBar = true, isLightNavBar = false)
        }
    }
}
