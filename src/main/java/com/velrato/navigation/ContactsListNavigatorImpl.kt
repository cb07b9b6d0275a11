/*
 * Opens a contact's details from the contacts list, using the controller last set through
 * setNavController.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsFragmentArgs
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListNavigator
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone_contacts.domain.SpContact

class ContactsListNavigatorImpl: ContactsListNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Fills the contact and the user's number and leaves the number slot null, the same argument
     * pattern ChatDetailsNavigatorImpl.openContact uses; nothing happens without a controller.
     */
    override fun openChatWithContact(userNumber: SecondPhone, contact: SpContact) {
        _navController?.let {
            val action = ContactDetailsFragmentArgs(
                contact, null, userNumber
            )
            it.navigate(R.id.action_to_contactDetailsFragment, action.toBundle())
        }
    }
}
