/*
 * Holds a country code with hasCall, hasSms and hasCallsAndSms flags; no defaults are set.
 */
package app.country.ui

data class SpCountryUi(
    val countryCode: String,
    val hasCall: Boolean,
    val hasSms: Boolean,
    val hasCallsAndSms: Boolean,
)
