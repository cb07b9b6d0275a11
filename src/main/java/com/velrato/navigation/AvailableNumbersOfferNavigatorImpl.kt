/*
 * Routes from the available-numbers offer screen either to the supported-platforms list or to a
 * number's details screen. The platforms list uses the controller set through setNavController and
 * does nothing while that controller is null; the details open through the route navigator.
 */
package com.velrato.navigation

import android.os.Bundle
import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneNumberArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferNavigator
import com.velrato.feature.second_phone.supported_platforms.presentation.SupportedPlatformsFragmentArgs
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

class AvailableNumbersOfferNavigatorImpl(private val routeNavigator: RouteNavigator): AvailableNumbersOfferNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Copies the list into an array because the Bundle stores it with putParcelableArray under key
     * "platforms". An empty list still navigates, carrying an empty array.
     */
    override fun navigateToPlatforms(platforms: List<Platform>) {
        _navController?.let {
            val platformsArray = platforms.toTypedArray()
            SupportedPlatformsFragmentArgs(platformsArray)
            val bundle = Bundle()
            bundle.putParcelableArray("platforms", platformsArray)
            it.navigate(R.id.action_availableNumbersOfferFragment_to_supportedPlatformsFragment, bundle)
        }
    }

    /**
     * Opens the number details route with ColdStart as both analytics sources and no platform.
     */
    override fun navigateToNumber(phone: SecondPhoneNumber) {
        routeNavigator.navigate(SecondPhoneRoute.Details(phone.toSecondPhoneNumberArgs(), SourceArgs.ColdStart, SourceArgs.ColdStart, null))
    }
}
