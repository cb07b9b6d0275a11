/*
 * Holds a checkout country as its ISO code and display name.
 */
package app.checkout.fragment

data class CountryUiState(
    val countryIso: String,
    val name: String,
)
