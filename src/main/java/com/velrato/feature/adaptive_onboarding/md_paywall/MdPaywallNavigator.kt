/*
 * Navigation contract for the paywall that adds only a back action to NavControllerHolder.
 */
package com.velrato.feature.adaptive_onboarding.md_paywall

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface MdPaywallNavigator : NavControllerHolder {
    fun navigateBack()
}
