package app.contacts.ui

import app.model3.SpContact

/**
 * The contact search of the contact lists: a contact matches on its name (case-insensitive) or on any of its phone
 * numbers, as the chat contact search does. An empty text matches every contact; the order is kept.
 */
object ContactsFilter {
    fun filter(text: String, contacts: List<SpContact>): List<SpContact> =
        contacts.filter { contact ->
            contact.name.contains(text, ignoreCase = true) || contact.phones.any { it.contains(text) }
        }
}
