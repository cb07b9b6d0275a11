/*
 * Wraps the view model in a function object so that callers get one (ContactsListAction) -> Unit
 * that forwards every action to onAction.
 */
package com.velrato.feature_second_phone_contacts.presentation.contacts_list.ui

import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListAction
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListViewModel

internal class ContactsListOnActionRef(
    private val viewModel: ContactsListViewModel
) : (ContactsListAction) -> Unit {
    override fun invoke(action: ContactsListAction) {
        viewModel.onAction(action)
    }
}
