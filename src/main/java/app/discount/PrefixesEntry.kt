/*
 * Pairs a full phone code string with a numeric phone code.
 */
package app.discount

import app.model3.Model

data class PrefixesEntry(
    val fullPhoneCode: String,
    val phoneCode: Long,
) : Model
