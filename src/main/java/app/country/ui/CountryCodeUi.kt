/*
 * Pairs a country code with an isAvailableSoon flag that defaults to true.
 */
package app.country.ui

data class CountryCodeUi(
    val countryCode: String,
    val isAvailableSoon: Boolean = true
)
