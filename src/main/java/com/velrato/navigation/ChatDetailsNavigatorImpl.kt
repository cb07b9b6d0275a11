/*
 * Routes from chat details back to the chat list, to contact details, or to a web view, on the
 * controller held since the last setNavController call. Each route is a no-op while that
 * controller is null.
 */
package com.velrato.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsNavigator
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsFragmentArgs
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone_contacts.domain.SpContact

class ChatDetailsNavigatorImpl: ChatDetailsNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Reaches the chat list by navigating forward through an action rather than by popping the
     * back stack.
     */
    override fun navigateBack() {
        _navController?.let {
            it.navigate(R.id.action_to_chatListFragment, null)
        }
    }

    /**
     * Opens contact details for a bare number: the contact slot is null and the number is set.
     * openContact fills them the other way round, so each call fills exactly one of the two.
     */
    override fun openChat(userNumber: SecondPhone, contactNumber: String) {
        _navController?.let {
            val action = ContactDetailsFragmentArgs(
                null, contactNumber, userNumber
            )
            it.navigate(R.id.action_to_contactDetailsFragment, action.toBundle())
        }
    }

    override fun openContact(userNumber: SecondPhone, contact: SpContact) {
        _navController?.let {
            val action = ContactDetailsFragmentArgs(
                contact, null, userNumber
            )
            it.navigate(R.id.action_to_contactDetailsFragment, action.toBundle())
        }
    }

    /**
     * Sends the profile url to the web view with rawFileRes 0. ZalviMexNavigatorImpl uses the
     * same action but sends a raw resource with a null url.
     */
    override fun openProfile(url: String) {
        _navController?.navigate(
            R.id.action_to_webViewFragment,
            bundleOf(
                "url" to url,
                "rawFileRes" to 0,
            )
        )
    }
}
