/*
 * Moves from the unauthorized purchase screen to plans, the user header or checkout, using the
 * NavController supplied by setNavController.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragmentArgs
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseNavigator

class UnauthorizedPurchaseNavigatorImpl : UnauthorizedPurchaseNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun openPlans() {
        navController?.navigate(R.id.secondPhonePlansFragment, null)
    }

    override fun close() {
        navController?.navigate(R.id.userHeaderFragment, null)
    }

    override fun openCheckout() {
        // Checkout returns to the previous screen when there is one. If this screen is the only
        // entry on the back stack, it opens the main second-phone screen with a false flag
        // instead.
        if (navController?.previousBackStackEntry != null)
            navController?.popBackStack()
        else
            navController?.navigate(R.id.secondPhoneMainFragment, SecondPhoneMainFragmentArgs(false).toBundle())
    }
}
