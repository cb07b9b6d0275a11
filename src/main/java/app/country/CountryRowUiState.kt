/*
 * Display data for one country row. A null fromPrice means no price is shown.
 */
package app.country

data class CountryRowUiState(
    val countryIso: String,
    val localisedName: String,
    val flagRes: Int,
    val phoneCode: String,
    val isKycRequired: Boolean,
    val fromPrice: Double?,
)
