/*
 * Pairs a country code with an available-soon flag that defaults to true.
 */
package com.velrato.feature.adaptive_onboarding.data

data class CountryCodeUi(
    val countryCode: String,
    val isAvailableSoon: Boolean = true,
)
