/*
 * Maps each settings entry point to a fixed navigation id on the shared NavController. Only
 * openSettingsFromBottomBar passes an argument, and every call is a no-op until navController is
 * set.
 */
package com.velrato.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.velrato.feature_settings.presentation.SettingsNavigator

class SettingsNavigatorImpl: SettingsNavigator {

    override var navController: NavController? = null

    /**
     * Sends fromBottomBar as false, while SecurityNavigatorImpl.navigateBack's fallback sends true
     * under the same key.
     */
    override fun openSettingsFromBottomBar() {
        navController?.navigate(2131427499, Bundle().apply { putBoolean("fromBottomBar", false) })
    }

    override fun openSettingsItem() {
        navController?.navigate(2131427498, null)
    }

    override fun openAccountSettings() {
        navController?.navigate(2131427495, null)
    }

    override fun openNotificationSettings() {
        navController?.navigate(2131427497, null)
    }

    override fun openSettingsScreen() {
        navController?.run {
            navigate(2131427457, null)
        }
    }

    override fun openHelpSettings() {
        navController?.navigate(
            2131427496, null
        )
    }
}
