/*
 * Sends the numbers list's requests through the NavController: number details, an empty state and
 * a number-type filter. Each target gets its arguments from a generated Args class or gets none.
 * While navController is null, every call silently does nothing.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.sp_filter.by_type.data.SelectedNumberTypes
import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesDialogFragmentArgs
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersNavigator
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsFragmentArgs
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber

class SPNumbersNavigatorImpl : SecondPhoneNumbersNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * The Args type matches SPListNavigatorImpl.openNumber, but the analytics sources here are
     * Search and AddNewNumber instead of the ColdStart pair. The flag is false and the last
     * argument null.
     */
    override fun showPhoneNumberDetails(number: SecondPhoneNumber) {
        navController?.run {
            navigate(
                2131427490,
                SPDetailsFragmentArgs(
                    number,
                    false,
                    AnalyticsManager.Source.Search,
                    AnalyticsManager.Source.AddNewNumber,
                    null
                ).toBundle()
            )
        }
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
        navController?.run {
            navigate(
                2131427491,
                SpFilterTypesDialogFragmentArgs(
                    SelectedNumberTypes(
                        numberTypes
                    )
                ).toBundle()
            )
        }
    }
}
