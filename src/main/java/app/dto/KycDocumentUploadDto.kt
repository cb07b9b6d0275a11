/*
 * Bundles a country code, address sid and supporting documents for a KYC upload.
 */
package app.dto

data class KycDocumentUploadDto(
    val countryCode: String,
    val addressSid: String,
    val supportingDocuments: ArrayList<KycSupportingDocumentDto>
)
