/*
 * Pairs a prefix's full code string with its numeric phone code.
 */
package app.model

data class PrefixDto(
    val fullPhoneCode: String,
    val phoneCode: Long
)
