/*
 * Describes one contact with initials, first phone, and all its phones.
 */
package app.hilt.fragment

internal data class ContactUiState(
    val id: String,
    val name: String,
    val initials: String,
    val firstPhone: String,
    val formattedFirstPhone: String,
    val phones: List<ContactPhoneUiState>,
)
