/*
 * Routes from the available-numbers offer screen either to the supported-platforms list or to a
 * number's details screen. It uses the controller set through setNavController and does nothing
 * while that controller is null.
 */
package com.velrato.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferNavigator
import com.velrato.feature.second_phone.supported_platforms.presentation.SupportedPlatformsFragmentArgs
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsFragmentArgs
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

class AvailableNumbersOfferNavigatorImpl: AvailableNumbersOfferNavigator {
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
     * Opens number details with the flag false, ColdStart as both analytics sources and a null
     * last argument, all written to the Bundle by toBundle.
     */
    override fun navigateToNumber(phone: SecondPhoneNumber) {
        _navController?.let {
            val action =
                SPDetailsFragmentArgs(phone, false, AnalyticsManager.Source.ColdStart, AnalyticsManager.Source.ColdStart, null)
            it.navigate(R.id.action_availableNumbersOfferFragment_to_SPDetailsFragment, action.toBundle())
        }
    }
}
