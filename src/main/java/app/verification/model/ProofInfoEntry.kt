/*
 * Holds one proof kind: code, name, optional description and its accepted documents.
 */
package app.verification.model

import app.model3.Model

data class ProofInfoEntry (
    val code: String,
    val name: String,
    val description: String?,
    val acceptedDocuments: ArrayList<AcceptedDocumentEntry>,
): Model
