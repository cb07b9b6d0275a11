/*
 * Forwards the details screen's purchase request: the number and the optional platform go into
 * SPNumberInfoFragmentArgs, and navigate runs only when navController is set.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone.sp_number_info.presentation.SPNumberInfoFragmentArgs
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpDetailsNavigator
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

class SpDetailsNavigatorImpl : SpDetailsNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * A null platform is passed on to the Args as null.
     */
    override fun openPurchase(spNumber: SecondPhoneNumber, platform: Platform?) {
        navController?.run {
            navigate(2131427504, SPNumberInfoFragmentArgs(spNumber, platform).toBundle())
        }
    }
}
