/*
 * Turns user actions on a platform's number list into navigation: it opens a number's details
 * screen or the number-type filter dialog. The hosting screen must first pass in its NavController
 * through setNavController. Until then, or after null is set, every call is skipped by the safe
 * calls.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.sp_filter.by_type.data.SelectedNumberTypes
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesDialogFragmentArgs
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformNavigator
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsFragmentArgs
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

class SpNumbersByPlatformNavigatorImpl() : SpNumbersByPlatformNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * The arguments are positional, so their order (number, a false flag, the Search source, the
     * AddNewNumber source, then the platform) must match the generated SPDetailsFragmentArgs
     * constructor.
     */
    override fun navigateToPhoneDetails(number: SecondPhoneNumber, platform: Platform) {
        navController?.navigate(
            R.id.editProduction,
            SPDetailsFragmentArgs(number, false, AnalyticsManager.Source.Search, AnalyticsManager.Source.AddNewNumber, platform).toBundle()
        )
    }

    override fun displayNumberTypes(numberTypes: List<NumberType>) {
        navController?.navigate(R.id.spFilterTypesDialogFragment,
            SpFilterTypesDialogFragmentArgs(SelectedNumberTypes(numberTypes)).toBundle()
        )
    }
}
