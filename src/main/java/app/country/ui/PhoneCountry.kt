/*
 * Holds a country code with hasSms, hasCalls and hasCallsAndSms flags, none defaulted.
 */
package app.country.ui

data class PhoneCountry(
    val countryCode: String,
    val hasSms: Boolean,
    val hasCalls: Boolean,
    val hasCallsAndSms: Boolean
)
