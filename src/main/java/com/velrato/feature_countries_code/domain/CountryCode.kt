/*
 * Value holding a region code, display name and dialing code.
 */
package com.velrato.feature_countries_code.domain

data class CountryCode(
    val countryShortCode: String,
    val countryName: String,
    val phoneCode: String
)
