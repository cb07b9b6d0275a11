/*
 * Routes from chat details back, to contact details, or to the profile's page, through the route
 * navigator.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneArgs
import com.velrato.core.navigation.ExternalRoute
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsNavigator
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
        routeNavigator.navigate(SecondPhoneRoute.ContactDetails(userNumber.toSecondPhoneArgs(), null, contactNumber, "second_phone_contact_details"))
    }

    override fun openContact(userNumber: SecondPhone, contact: SpContact) {
        routeNavigator.navigate(SecondPhoneRoute.ContactDetails(userNumber.toSecondPhoneArgs(), contact.id, null, "second_phone_contact_details"))
    }

    /**
     * Opens the profile url as the route navigator opens any url (outside the app).
     */
    override fun openProfile(url: String) {
        routeNavigator.navigate(ExternalRoute.Url(url))
    }
}
