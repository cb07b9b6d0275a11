/*
 * States how this screen leaves for a chosen country of a given platform; implementers are also
 * NavControllerHolders.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry

interface SpCountriesForPlatformNavigator: NavControllerHolder {
    fun navigateToCountry(platform: Platform, country: SecondPhoneCountry)
}
