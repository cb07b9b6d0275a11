/*
 * Describes one listed phone: the normalized number, the raw number it came from, and whether it
 * is blocked.
 */
package contactdetails

data class PhoneUiState (
    val phone: String,
    val flagPhone: String,
    val isBlocked: Boolean
)
