package app.contacts.ui

/**
 * One row of a contacts list: initials for the avatar, the display name, the phone shown under it
 * and the section letter the row is grouped under (null when it has none).
 */
data class Contact(
    val id: String,
    val phone: String,
    val initials: String,
    val name: String,
    val letter: String?,
)
