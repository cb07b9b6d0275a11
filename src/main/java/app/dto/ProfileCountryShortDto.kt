/*
 * Short country record that ProfileDataDto lists as its coverage, with a per-country tcPrice.
 */
package app.dto

data class ProfileCountryShortDto(
    val id: Int,
    val country: String,
    val code: String,
    val tcPrice: Double,
)
