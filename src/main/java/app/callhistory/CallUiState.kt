/*
 * One call row ready for display, with preformatted texts, direction and missed flags, and a
 * contactId that may be null.
 */
package app.callhistory

data class CallUiState(
    val id: String,
    val phone: String,
    val contactId: String?,
    val phoneText: String,
    val contactName: String,
    val dateText: String,
    val isOutgoing: Boolean,
    val isMissed: Boolean
)
