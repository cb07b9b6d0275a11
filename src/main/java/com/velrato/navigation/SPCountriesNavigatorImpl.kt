/*
 * Opens the second phone numbers screen from the countries screen, either by ISO code alone or
 * with a selected country. It uses a NavController set by setNavController, and with none set the
 * calls do nothing.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelNavigator
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersFragmentArgs
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry

class SPCountriesNavigatorImpl : NorteRelNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun openCountryDetails(countryISOCode: String) {
        // Only the ISO code is known here, so the country argument is null.
        navController?.navigate(com.velrato.navigation.R.id.spCountriesToSpNumbers, SecondPhoneNumbersFragmentArgs(null, countryISOCode).toBundle())
    }

    override fun onCountrySelected(country: SecondPhoneCountry) {
        // Both the country and its own ISO code are passed, which keeps the two arguments
        // consistent.
        navController?.navigate(com.velrato.navigation.R.id.spCountriesToSpNumbers, SecondPhoneNumbersFragmentArgs(phoneCountry = country, countryISOCode = country.code).toBundle())
    }
}
