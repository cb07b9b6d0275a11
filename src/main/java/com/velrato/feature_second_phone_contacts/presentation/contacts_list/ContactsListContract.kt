package com.velrato.feature_second_phone_contacts.presentation.contacts_list

object ContactsListContract {
    /**
     * The contacts screen's pages in pager order: the app's own contacts, then the phone's address
     * book.
     */
    enum class ContactsTab {
        App,
        Phone;

        companion object {
            val tabs: List<ContactsTab> = entries
        }
    }
}
