/*
 * Pairs a document type with its file and string attributes kept in insertion order.
 */
package app.verification.model

import app.model3.Model
import java.io.File

data class SupportingDocumentEntry(
    val documentType: String,
    val attachment: File,
    val attributes: LinkedHashMap<String, String>
): Model
