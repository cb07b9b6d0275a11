/*
 * Holds a country code with its name and translated name.
 */
package com.velrato.feature.adaptive_onboarding.data

data class MdCountryUi(
    val countryCode: String,
    val name: String,
    val translatedName: String
)
