/*
 * Pairs a KYC document type with its attachment file and attributes kept in insertion order.
 */
package app.dto

import java.io.File

data class KycSupportingDocumentDto(
    val documentType: String,
    val attachment: File,
    val attributes: LinkedHashMap<String, String>
)
