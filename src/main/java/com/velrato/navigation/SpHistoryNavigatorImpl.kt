/*
 * Routes history entries to contact details or to number info. Calls and contacts share one
 * navigation id and one Args type, told apart by which of the first two fields is null: the
 * contact first, the raw number second. Number info instead gets a hand-built Bundle of two
 * strings.
 */
package com.velrato.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsFragmentArgs
import com.velrato.feature_second_phone_history.presentation.SpHistoryNavigator
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone_contacts.domain.SpContact

class SpHistoryNavigatorImpl : SpHistoryNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * The contact is null and the dialed number is set, the reverse of navigateToContact.
     */
    override fun navigateToCallDetails(userNumber: SecondPhone, number: String) {
        navController?.run {
            navigate(
                2131427433,
                ContactDetailsFragmentArgs(
                    null,
                    number,
                    userNumber
                ).toBundle()
            )
        }
    }

    override fun navigateToNumberInfo(userNumber: String, number: String) {
        navController?.run {
            // These keys are plain strings, so whatever reads this bundle must use exactly
            // EXTRA_USER_CALLING_NUMBER and EXTRA_NUMBER_TO_CALL.
            navigate(2131427710, Bundle().apply {
                putString("EXTRA_USER_CALLING_NUMBER", userNumber)
                putString("EXTRA_NUMBER_TO_CALL", number)
            })
        }
    }

    override fun navigateToContact(userNumber: SecondPhone, contact: SpContact) {
        navController?.run {
            navigate(
                2131427433,
                ContactDetailsFragmentArgs(
                    contact,
                    null,
                    userNumber
                ).toBundle()
            )
        }
    }
}
