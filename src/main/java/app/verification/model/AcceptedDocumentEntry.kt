/*
 * Holds one accepted document type with its name, optional description and detailed fields.
 */
package app.verification.model

import app.model3.Model

data class AcceptedDocumentEntry (
    val type: String,
    val name: String,
    val description: String?,
    val detailedFields: ArrayList<DetailedFieldEntry>
) : Model
