/*
 * Wraps the FragmentManager transactions used to switch SDK screens: fragments are added with
 * animations and back-stack entries, a fragment already stored under a tag is shown again instead
 * of being duplicated, and everything can be cleared at once.
 */
package com.synevik.library.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.synevik.library.R
import com.synevik.library.base.BaseFragment

/** Extension functions for [FragmentManager] and [Fragment]. */
fun FragmentManager.findFragment(tag: String): Fragment? {
    return findFragmentByTag(tag)
}

fun FragmentManager.replaceFragment(containerId: Int, fragment: BaseFragment, tag: String,
                                    enterAnim: Int, exitAnim: Int) {
    beginTransaction().apply {
        setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
        addToBackStack(tag)
        // add is used rather than replace, so the previous fragment stays in the container beneath
        // the new one.
        add(containerId, fragment, tag)
        commit()
    }
}

fun FragmentManager.showFragment(fragment: BaseFragment, tag: String): Fragment {
    val transaction = beginTransaction()
    transaction.setCustomAnimations(R.anim.hcsdk_breadcrumbs_dialog_fadein, R.anim.hcsdk_breadcrumbs_dialog_fadein,
            R.anim.hcsdk_breadcrumbs_dialog_fadein, R.anim.hcsdk_breadcrumbs_dialog_fadein)
    transaction.addToBackStack(tag)
    // When a fragment with this tag already exists, every fragment is hidden and the existing one
    // is shown, so the passed fragment is discarded and the existing one is returned.
    val savedFragment = findFragment(tag)
    if (savedFragment != null) {
        fragments.forEach { transaction.hide(it) }
        transaction.show(savedFragment)
    } else {
        transaction.add(R.id.flScreenContainer, fragment, tag)
    }
    transaction.commit()
    return savedFragment ?: fragment
}

fun FragmentManager.popAllFragments() {
    fragments.forEach { fragment -> beginTransaction()
        .apply { remove(fragment)
            commit()
        }
    }
    if (backStackEntryCount > 0) {
        popBackStack(getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
