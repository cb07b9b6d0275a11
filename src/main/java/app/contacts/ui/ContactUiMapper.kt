package app.contacts.ui

import app.model3.SpContact

/**
 * Turns the app's contacts into list rows: id, the first phone number (empty when there is none), the contact's
 * initials and name; the section letters are then set by ContactListMapper (first row of each run of initial letters).
 */
object ContactUiMapper {
    fun toUiModels(contacts: List<SpContact>): List<Contact> =
        ContactListMapper.map(
            contacts.map { contact ->
                Contact(
                    id = contact.id,
                    phone = contact.phones.firstOrNull() ?: "",
                    initials = contact.getInitials(),
                    name = contact.name,
                    letter = null,
                )
            }
        )
}
