/*
 * Display data for one country row, with the phone code preformatted.
 */
package app.countrycode

data class CountryItemUiState(
    val countryShortCode: String,
    val countryName: String,
    val phoneCodeText: String,
    val flagRes: Int
)
