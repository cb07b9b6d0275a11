/*
 * Groups the supporting documents sent for one country code and addressSid.
 */
package app.verification.model

import app.model3.Model

data class KycDocumentUploadEntry(
    val countryCode: String,
    val addressSid: String,
    val supportingDocuments: ArrayList<SupportingDocumentEntry>
): Model
