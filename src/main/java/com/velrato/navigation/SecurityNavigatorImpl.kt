/*
 * Handles navigation for the security screens through a nullable NavController that must be
 * assigned before any call.
 */
package com.velrato.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.velrato.feature_security.presentation.SecurityNavigator

class SecurityNavigatorImpl: SecurityNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * If a() returns non-null, d() is called; otherwise it navigates with fromBottomBar set to
     * true. When navController itself is null, a() also yields null, so the else branch runs but
     * its navigate call is skipped too.
     */
    override fun navigateBack() {
        if (navController?.previousBackStackEntry != null)
            navController?.popBackStack()
        else
            navController?.navigate(2131427456, Bundle().apply { putBoolean("fromBottomBar", true) })
    }

    override fun openPinSetup() {
        navController?.navigate(
            2131427492, Bundle().apply { putBoolean("shouldClearPin", true) }
        )
    }

    override fun openBiometricSetup() {
        navController?.run {
            navigate(2131427493, null)
        }
    }

    /**
     * Unlike navigateBack there is no fallback: when there is no previous entry, nothing happens.
     */
    override fun onSecurityUnlocked() {
        navController?.previousBackStackEntry?.let {
            navController?.popBackStack()
        }
    }
}
