/*
 * Sends the numbers list's requests on: number details through the route navigator, the number-type
 * filter dialog over the route host's activity, and an empty state through the NavController. Each
 * target gets its arguments from its route or a generated Args class or gets none. While
 * navController is null, the empty state silently does nothing.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import app.nav.result.RouteNavigator
import app.navigation2.NavigationHost
import app.navigation.mapper.toSecondPhoneNumberArgs
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.SourceArgs
import com.velrato.feature_second_phone.sp_filter.by_type.data.SelectedNumberTypes
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesDialogFragment
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesDialogFragmentArgs
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersNavigator
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber

class SPNumbersNavigatorImpl(private val routeNavigator: RouteNavigator, private val navigationHost: NavigationHost) : SecondPhoneNumbersNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * The route matches SPListNavigatorImpl.openNumber, but the analytics sources here are Search
     * and AddNewNumber instead of the ColdStart pair. No platform.
     */
    override fun showPhoneNumberDetails(number: SecondPhoneNumber) {
        routeNavigator.navigate(SecondPhoneRoute.Details(number.toSecondPhoneNumberArgs(), SourceArgs.Search, SourceArgs.AddNewNumber, null))
    }

    override fun showEmptyState() {
        navController?.run {
            navigate(2131427489, null)
        }
    }

    /**
     * The list is wrapped in SelectedNumberTypes rather than passed directly. No checks happen
     * here, so an empty list goes in as is.
     */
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
