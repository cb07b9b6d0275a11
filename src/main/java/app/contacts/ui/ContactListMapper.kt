package app.contacts.ui

/**
 * Prepares contacts for a sectioned list: the first contact of each run of names that start with
 * the same character carries that character as its section letter, the others carry none.
 */
object ContactListMapper {
    fun map(contacts: List<Contact>): List<Contact> =
        contacts.mapIndexed { index, contact ->
            val letter = contact.name.firstOrNull()?.toString()
            val previous = contacts.getOrNull(index - 1)?.name?.firstOrNull()?.toString()
            contact.copy(letter = if (letter != previous) letter else null)
        }
}
