/*
 * Turns a contact list, search text and permission flag into a new screen state, ignoring the
 * previous state passed in.
 */
package app.contacts4

import app.contacts.ui.Contact
import app.contacts.ui.ContactListMapper

class ContactsStateReducer(
    private val contacts: ArrayList<Contact>,
    private val searchText: String,
    private val isPermissionGranted:Boolean
): (ContactsUiState) -> ContactsUiState {
    override fun invoke(state: ContactsUiState): ContactsUiState {
        // Empty text shows only with no contacts, no query and permission granted; no-results
        // shows with no contacts and a non-empty query.
        return ContactsUiState(
            searchText = searchText,
            contacts = ContactListMapper.map(contacts),
            isPermissionGranted = isPermissionGranted,
            isEmptyTextVisible = contacts.isEmpty() && searchText.isEmpty() && isPermissionGranted,
            isNoResultsVisible = contacts.isEmpty() && searchText.isNotEmpty()
        )
    }
}
