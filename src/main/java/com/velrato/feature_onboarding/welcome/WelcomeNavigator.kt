/*
 * Navigation contract for the welcome screen, extending NavControllerHolder, with get-started and
 * sign-in actions.
 */
package com.velrato.feature_onboarding.welcome

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface WelcomeNavigator : NavControllerHolder {
    fun onGetStarted()
    fun onSignIn()
}
