/*
 * Display values for one country dialling-code row.
 */
package app.country

data class CountryCodeRowUiState(
    val countryIso: String,
    val localisedName: String,
    val flagRes: Int,
    val phoneCode: String,
)
