/*
 * Maps each settings entry point to a fixed navigation id on the shared NavController. Only
 * navigateToSecurity passes an argument, and every call is a no-op until navController is
 * set.
 */
package com.velrato.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.velrato.feature_settings.presentation.SettingsNavigator

class SettingsNavigatorImpl: SettingsNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Sends fromBottomBar as false, while SecurityNavigatorImpl.navigateBack's fallback sends true
     * under the same key.
     */
    override fun navigateToSecurity() {
        navController?.navigate(2131427499, Bundle().apply { putBoolean("fromBottomBar", false) })
    }

    override fun navigateToProfile() {
        navController?.navigate(2131427498, null)
    }

    override fun navigateToAbout() {
        navController?.navigate(2131427495, null)
    }

    override fun navigateToLanguage() {
        navController?.navigate(2131427497, null)
    }

    override fun navigateBack() {
        navController?.run {
            navigate(2131427457, null)
        }
    }

    override fun navigateToHelp() {
        navController?.navigate(
            2131427496, null
        )
    }
}
