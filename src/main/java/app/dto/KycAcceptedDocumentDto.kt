/*
 * Describes an accepted KYC document type and its required detailed fields.
 */
package app.dto

data class KycAcceptedDocumentDto(
    val type: String,
    val name: String,
    val description: String?,
    val detailedFields: ArrayList<KycDetailedFieldDto>
)
