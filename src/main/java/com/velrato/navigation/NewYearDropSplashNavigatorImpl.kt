/*
 * Sends the drop splash straight to the details screen for one second phone number, through the
 * NavController stored by setNavController. While that controller is null, nothing happens.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature.second_phone.ny_drops.presentation.NewYearDropSplashNavigator
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsFragmentArgs
import com.velrato.rep.numbers.domain.SecondPhoneNumber

class NewYearDropSplashNavigatorImpl: NewYearDropSplashNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController
    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToNumber(phone: SecondPhoneNumber) {
        // Both analytics source slots receive ColdStart, and the boolean and trailing slots are
        // fixed at false and null, so the phone is the only input that varies.
        navController?.navigate(
            R.id.actionSplashToDetails,
            SPDetailsFragmentArgs(
                phone,
                false,
                AnalyticsManager.Source.ColdStart,
                AnalyticsManager.Source.ColdStart,
                null
            ).toBundle()
        )
    }
}
