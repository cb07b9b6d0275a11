/*
 * Navigation contract for the settings screen. It inherits controller access and adds back
 * navigation and destinations for each section.
 */
package com.velrato.feature_settings.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface SettingsNavigator : NavControllerHolder {
    fun navigateBack()
    fun navigateToSecurity()
    fun navigateToLanguage()
    fun navigateToProfile()
    fun navigateToAbout()
    fun navigateToHelp()
}
