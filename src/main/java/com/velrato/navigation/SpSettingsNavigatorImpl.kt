/*
 * Opens the top-up and per-number prices screens from second-phone settings through the route navigator.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneNumberArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.settings.presentation.SpSettingsNavigator
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.toSecondPhoneNumber

class SpSettingsNavigatorImpl(private val analyticsManager: AnalyticsManager, private val routeNavigator: RouteNavigator) : SpSettingsNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun openTopUp() {
        // Top-up is always tagged with the RestoreNumber analytics source, whatever led here.
        routeNavigator.navigate(TopUpBalanceRoute.TopUpBalance(SourceArgs.RestoreNumber))
    }

    override fun openPhoneSettings(phoneNumber: SecondPhone) {
        // The prices route gets the SecondPhone converted by toSecondPhoneNumber, with its
        // country code passed as a separate argument.
        routeNavigator.navigate(SecondPhoneRoute.Prices(phoneNumber.toSecondPhoneNumber().toSecondPhoneNumberArgs(), phoneNumber.countryCode, "second_phone_prices"))
    }
}
