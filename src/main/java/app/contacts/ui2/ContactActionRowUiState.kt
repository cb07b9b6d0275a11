/*
 * Holds the data that one contact row is built from.
 */
package app.contacts.ui2

data class ContactActionRowUiState(
    val key: String,
    val phone: String,
    val flagPhone: String,
    val icon: Int?,
    val isUnblock: Boolean,
)
