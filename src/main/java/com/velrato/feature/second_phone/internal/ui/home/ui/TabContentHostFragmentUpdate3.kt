package com.velrato.feature.second_phone.internal.ui.home.ui

import androidx.fragment.app.Fragment

/**
 * Ignores its argument, so calling it any number of times changes nothing.
 */
object TabContentHostFragmentUpdate3 : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        // No-op update callback for the hosted fragment
    }
}
