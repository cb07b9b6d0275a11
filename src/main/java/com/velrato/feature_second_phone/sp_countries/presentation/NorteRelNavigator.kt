/*
 * Navigation contract for the countries screen: it holds a NavController and handles picking a
 * country or opening its details by code.
 */
package com.velrato.feature_second_phone.sp_countries.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry

interface NorteRelNavigator : NavControllerHolder {
    fun onCountrySelected(country: SecondPhoneCountry)
    fun openCountryDetails(countryCode: String)
}
