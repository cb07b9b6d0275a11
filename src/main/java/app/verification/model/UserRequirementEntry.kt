/*
 * Holds one user requirement: code, name, optional description and detailed fields.
 */
package app.verification.model

import app.model3.Model

data class UserRequirementEntry (
    val code: String,
    val name: String,
    val description: String?,
    val detailedFields: ArrayList<DetailedFieldEntry>
) : Model
