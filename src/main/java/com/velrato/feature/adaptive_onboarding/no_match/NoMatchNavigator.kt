/*
 * Navigation contract for the no-match screen, extending NavControllerHolder, with its one back
 * action.
 */
package com.velrato.feature.adaptive_onboarding.no_match

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface NoMatchNavigator : NavControllerHolder {
    fun navigateBack()
}
