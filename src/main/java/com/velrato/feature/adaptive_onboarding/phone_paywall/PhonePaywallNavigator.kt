/*
 * Declares the navigation the paywall needs on top of NavControllerHolder: opening a chosen second
 * phone number and going back.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep.numbers.domain.SecondPhoneNumber

interface PhonePaywallNavigator : NavControllerHolder {
    fun openPhoneNumber(phoneNumber: SecondPhoneNumber)
    fun navigateBack()
}
