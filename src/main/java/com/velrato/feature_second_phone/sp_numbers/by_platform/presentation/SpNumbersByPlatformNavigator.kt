/*
 * Declares the by-platform screen's navigation callbacks: opening a number's details along with
 * its platform, and showing the number types. NavControllerHolder supplies the controller.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

interface SpNumbersByPlatformNavigator : NavControllerHolder {
    fun navigateToPhoneDetails(secondPhoneNumber: SecondPhoneNumber, platform: Platform)

    fun displayNumberTypes(allNumberTypes: List<NumberType>)
}
