/*
 * Leaves the contact editor, using the controller last passed to setNavController.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactNavigator

class EditContactNavigatorImpl: EditContactNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        _navController?.let {
            // Pops the back stack up to and including contact details. If that screen is not on
            // the stack, popBackStack returns false and the code falls back to a single
            // navigateUp.
            if(!it.popBackStack(R.id.contactDetailsFragment, true)) {
                it.navigateUp()
            }
        }
    }
}
