/*
 * Defines the navigation contract for adaptive onboarding. Because it extends NavControllerHolder,
 * an implementer also holds the navigation controller, and screens use it to move between steps,
 * open number-duration or eSIM bundle detail, or leave for the main screen.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_plans.domain.EsimBundle

interface AdaptiveOnboardingNavigator: NavControllerHolder {
    fun navigateToSecondNumberDuration(secondPhoneNumber: SecondPhoneNumber, numberDuration: NumberDuration)

    fun navigateToEsimBundle(esimBundle: EsimBundle)

    fun navigateToNextStep()

    fun navigateToPreviousStep()

    fun navigateToMain()
}
