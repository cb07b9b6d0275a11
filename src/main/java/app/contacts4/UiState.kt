/*
 * Holds the contacts screen state; the defaults give an empty list, permission granted and the
 * empty text shown.
 */
package app.contacts4

import app.contacts.ui.Contact

data class ContactsUiState(
    val contacts: List<Contact> = emptyList(),
    val searchText: String = "",
    val isPermissionGranted: Boolean = true,
    val isEmptyTextVisible: Boolean = true,
    val isNoResultsVisible: Boolean = false

) : mvi.UiState
