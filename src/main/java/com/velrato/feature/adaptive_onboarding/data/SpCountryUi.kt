/*
 * Pairs a country code with call, SMS and combined call-and-SMS availability flags.
 */
package com.velrato.feature.adaptive_onboarding.data

data class SpCountryUi(
    val countryCode: String,
    val hasCall: Boolean,
    val hasSms: Boolean,
    val hasCallsAndSms: Boolean
)
