/*
 * Adds back navigation for the support screen on top of the navigation-controller holder.
 */
package com.velrato.feature_support.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface SupportNavigator : NavControllerHolder {
    fun navigateBack()
}
