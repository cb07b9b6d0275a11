/*
 * Told which country row of the country-code list was tapped.
 */
package com.velrato.feature_countries_code.presentation

import com.velrato.feature_countries_code.domain.CountryCode

fun interface CountryClickListener {
    fun onCountryClick(country: CountryCode)
}
