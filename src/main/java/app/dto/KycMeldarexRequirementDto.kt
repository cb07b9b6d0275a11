/*
 * Describes a KYC requirement, with its validation rules held as an optional string.
 */
package app.dto

data class KycMeldarexRequirementDto(
    val id: String,
    val name: String,
    val type: String,
    val description: String?,
    val validationRulesRaw: String?
)
