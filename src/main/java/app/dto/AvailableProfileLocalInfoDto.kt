/*
 * Carries the single country code of an available profile's local coverage.
 */
package app.dto

data class AvailableProfileLocalInfoDto(
    val countryCode: String,
)
