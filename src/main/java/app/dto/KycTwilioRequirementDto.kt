/*
 * Describes a KYC requirement with its accepted documents and detailed fields.
 */
package app.dto

data class KycTwilioRequirementDto(
    val code: String,
    val name: String,
    val description: String?,
    val acceptedDocuments: ArrayList<KycAcceptedDocumentDto>,
    val detailedFields: ArrayList<KycDetailedFieldDto>
)
