/*
 * Immutable display data for one phone entry: id, text and flag string.
 */
package contact.fragment

data class PhoneUiState(
    val id: Long,
    val text: String,
    val flagPhone: String
)
