/*
 * Returns from the unavailable-number screen to the purchase screen.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableNavigator

class SpUnavailableNavigatorImpl : SpUnavailableNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateBack() {
        // Pops back to spPurchaseFragment and keeps it on the stack. The screen is opened fresh
        // through the global action only if that entry is absent or no controller is set.
        val isPopped = navController?.popBackStack(R.id.spPurchaseFragment, false) == true
        if (!isPopped) navController?.navigate(R.id.action_global_spPurchaseFragment, null)
    }
}
