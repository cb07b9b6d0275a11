/*
 * Wraps the view model as a (SearchEvent) -> Unit callback, and each call forwards the event to
 * onEvent.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search.ui

import qa.ContactsSearchViewModel
import qa.SearchEvent

class SearchEventHandler(
    private val viewModel: ContactsSearchViewModel
) : (SearchEvent) -> Unit {
    override fun invoke(event: SearchEvent) {
        viewModel.onEvent(event)
    }
}
