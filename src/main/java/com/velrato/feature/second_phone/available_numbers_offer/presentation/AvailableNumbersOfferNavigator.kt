/*
 * Navigation contract for the available-numbers offer screen. It extends NavControllerHolder and
 * adds one route to a platform list and one to a single second-phone number.
 */
package com.velrato.feature.second_phone.available_numbers_offer.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

interface AvailableNumbersOfferNavigator : NavControllerHolder {

    fun navigateToPlatforms(platforms: List<Platform>)

    fun navigateToNumber(number: SecondPhoneNumber)
}
