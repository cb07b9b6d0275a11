/*
 * Navigation contract for the onboarding pager, extending NavControllerHolder, with next and skip
 * actions.
 */
package com.velrato.feature_onboarding.onboarding

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface OnboardingNavigator : NavControllerHolder {
    fun onNext()
    fun onSkip()
}
