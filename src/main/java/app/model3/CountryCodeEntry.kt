/*
 * Pairs a country short code and name with its phone code.
 */
package app.model3

data class CountryCodeEntry(
    val countryShortCode: String,
    val countryName: String,
    val phoneCode: String
) : Model
