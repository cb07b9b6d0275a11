/*
 * Navigation contract for the security screens, adding back, setup and unlock-finished routes to
 * NavControllerHolder.
 */
package com.velrato.feature_security.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface SecurityNavigator : NavControllerHolder {
    fun navigateBack()
    fun openPinSetup()
    fun openBiometricSetup()
    fun onSecurityUnlocked()
}
