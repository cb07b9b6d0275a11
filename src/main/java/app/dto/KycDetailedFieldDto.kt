/*
 * Names one detailed KYC field by code, with an optional description.
 */
package app.dto

data class KycDetailedFieldDto(
    val code: String,
    val name: String,
    val description: String?
)
