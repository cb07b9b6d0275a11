/*
 * Holds the chosen phone's country code and its formatted number.
 */
package secondphone.home

data class SelectedPhone(
    val countryCode: String,
    val phoneNumberFormatted: String
)
