/*
 * Routes from chat details back, to contact details, or to the profile's page. Back and the page go
 * through the route navigator; contact details use the controller held since the last
 * setNavController call and are a no-op while that controller is null.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import com.velrato.core.navigation.ExternalRoute
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsNavigator
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsFragmentArgs
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone_contacts.domain.SpContact

class ChatDetailsNavigatorImpl(private val routeNavigator: RouteNavigator): ChatDetailsNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Back to the screen the chat was opened from.
     */
    override fun navigateBack() {
        routeNavigator.navigateUp()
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
     * Opens the profile url as the route navigator opens any url (outside the app).
     */
    override fun openProfile(url: String) {
        routeNavigator.navigate(ExternalRoute.Url(url))
    }
}
