/*
 * Pairs a country code with flags for SMS, calls, and combined call-and-SMS availability.
 */
package com.velrato.feature.adaptive_onboarding.data

data class PhoneCountry(
    val countryCode: String,
    val hasSms: Boolean,
    val hasCalls: Boolean,
    val hasCallsAndSms: Boolean
)
