/*
 * Identifies a region for an available profile by numeric id and name.
 */
package app.dto

data class AvailableProfileRegionalInfoDto(
    val id: Int,
    val name: String,
)
