/*
 * Holds one detailed field: a code, a name and an optional description.
 */
package app.verification.model

import app.model3.Model

data class DetailedFieldEntry (
    val code: String,
    val name: String,
    val description: String?
) : Model
