/*
 * Navigation contract for the first-choice screen, extending NavControllerHolder, with continue
 * and back actions.
 */
package com.velrato.feature_onboarding.first_choice

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface FirstChoiceNavigator : NavControllerHolder {
    fun onContinue()
    fun onBack()
}
