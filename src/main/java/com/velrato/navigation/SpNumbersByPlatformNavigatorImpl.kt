/*
 * Turns user actions on a platform's number list into navigation: it opens a number's details
 * screen (through the route navigator) or the number-type filter dialog (over the activity that the
 * route host drives).
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation2.NavigationHost
import app.navigation.mapper.toPlatformArgs
import app.navigation.mapper.toSecondPhoneNumberArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature_second_phone.sp_filter.by_type.data.SelectedNumberTypes
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesDialogFragment
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesDialogFragmentArgs
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformNavigator
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

class SpNumbersByPlatformNavigatorImpl(private val routeNavigator: RouteNavigator, private val navigationHost: NavigationHost) : SpNumbersByPlatformNavigator {
    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * The details route takes the number, the Search source, the AddNewNumber source, then the
     * platform.
     */
    override fun navigateToPhoneDetails(number: SecondPhoneNumber, platform: Platform) {
        routeNavigator.navigate(
            SecondPhoneRoute.Details(number.toSecondPhoneNumberArgs(), SourceArgs.Search, SourceArgs.AddNewNumber, platform.toPlatformArgs())
        )
    }

    override fun displayNumberTypes(numberTypes: List<NumberType>) {
        // The filter has no route: the dialog is shown over the activity that the route host drives, with the types
        // as its arguments; with no activity it is skipped.
        navigationHost.activeHost?.activity?.supportFragmentManager?.let { fragmentManager ->
            SpFilterTypesDialogFragment().apply {
                arguments = SpFilterTypesDialogFragmentArgs(SelectedNumberTypes(numberTypes)).toBundle()
            }.show(fragmentManager, "SpFilterTypesDialogFragment")
        }
    }
}
