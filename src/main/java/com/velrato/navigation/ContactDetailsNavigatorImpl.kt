/*
 * Routes from contact details to the chat list, the contact editor, chat details, or a create
 * screen, on the controller last set through setNavController. Every route is a no-op while that
 * controller is null. Three routes share the contact editor and differ only in which of its
 * contact and number arguments are null.
 */
package com.velrato.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsFragmentArgs
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsNavigator
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactFragmentArgs
import com.velrato.rep_second_phone_contacts.domain.SpContact

class ContactDetailsNavigatorImpl: ContactDetailsNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Returns to the chat list by navigating forward through an action rather than by popping the
     * back stack.
     */
    override fun goBack() {
        _navController?.navigate(R.id.action_to_chatListFragment, null)
    }

    /**
     * Opens the contact editor with no contact and only the number.
     */
    override fun openDialer(contactNumber: String) {
        _navController?.let {
            val action =
                EditContactFragmentArgs(null, contactNumber)
            it.navigate(R.id.action_to_editContactFragment, action.toBundle())
        }
    }

    /**
     * Opens chat details with the user's number, the other number and no contact.
     */
    override fun showNotice(userNumber: String, number: String) {
        _navController?.let {
            val action =
                ChatDetailsFragmentArgs(
                    userNumber, number, null
                )
            it.navigate(R.id.action_to_chatDetailsFragment, action.toBundle())
        }
    }

    /**
     * Opens the contact editor with both the contact and the number set.
     */
    override fun openChat(contact: SpContact, number: String) {
        _navController?.let {
            val action =
                EditContactFragmentArgs(contact, number)
            it.navigate(R.id.action_to_editContactFragment, action.toBundle())
        }
    }

    /**
     * Opens the contact editor with the contact but no number, the opposite of openDialer.
     */
    override fun openContact(contact: SpContact) {
        _navController?.let {
            val action =
                EditContactFragmentArgs(contact, null)
            it.navigate(R.id.action_to_editContactFragment, action.toBundle())
        }
    }

    /**
     * Unlike the other routes, this builds a plain Bundle with keys EXTRA_USER_CALLING_NUMBER and
     * EXTRA_NUMBER_TO_CALL, which the create screen must read by those exact names. The Bundle is
     * built even when no controller is set.
     */
    override fun sendMessage(userNumber: String, number: String) {
        val bundle = bundleOf(
            "EXTRA_USER_CALLING_NUMBER" to userNumber,
            "EXTRA_NUMBER_TO_CALL" to number
        )
        _navController?.navigate(
            R.id.action_to_createFragment,
            bundle
        )
    }
}
