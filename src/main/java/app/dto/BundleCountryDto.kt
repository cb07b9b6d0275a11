/*
 * Describes a country by numeric id, display name and code.
 */
package app.dto

data class BundleCountryDto(
    val id: Int,
    val name: String,
    val code: String
)
