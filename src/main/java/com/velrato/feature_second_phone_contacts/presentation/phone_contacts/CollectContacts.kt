/*
 * Sends each contact list from the view model's phone-contacts flow into ContactListCollector,
 * suspending until the flow ends.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts

import app.usecase.invoke

suspend fun collectContacts(viewModel: PhoneContactsViewModel) {
    viewModel.getPhoneContactsUseCase().collect(ContactListCollector(viewModel))
}
