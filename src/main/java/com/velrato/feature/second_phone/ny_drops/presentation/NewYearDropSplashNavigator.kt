/*
 * Contract for navigating from the splash screen to a given second phone number, built on
 * NavControllerHolder.
 */
package com.velrato.feature.second_phone.ny_drops.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep.numbers.domain.SecondPhoneNumber

interface NewYearDropSplashNavigator: NavControllerHolder {
    fun navigateToNumber(number: SecondPhoneNumber)
}
