/*
 * Holds the contacts screen state, which is only the selected tab, starting on App; toString
 * prints just that field.
 */
package app.contacts.bridge

import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListContract.ContactsTab
import mvi.UiState

data class ContactsUiState(
    val selectedTab : ContactsTab = ContactsTab.App
) : UiState {
    override fun toString(): String = "UiState(selectedTab=$selectedTab)"
}
