/*
 * Sends home-screen actions through the NavController: going back, opening a chat by phone string,
 * and opening a phone's details. Every call is skipped while navController is null.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_second_phone.sp_home_screen.SpHomeScreenNavigator
import com.velrato.feature_second_phone.sp_phone_details.presentation.SPDetailsFragmentArgs
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsFragmentArgs
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.toSecondPhoneNumber

class SpHomeScreenNavigatorImpl : SpHomeScreenNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Calls navigate rather than popping, using the same fixed id as
     * SPListNavigatorImpl.openCountries.
     */
    override fun navigateBack() {
        navController?.run {
            navigate(2131427458, null)
        }
    }

    override fun navigateToRoute(phone: String) {
        navController?.run {
            navigate(2131427431, ChatDetailsFragmentArgs(phone, null, null).toBundle())
        }
    }

    /**
     * Builds the same Args as SPListNavigatorImpl.openPhoneRenewal: the converted number,
     * isExpired as the flag, and the Restore and RestoreNumber sources.
     */
    override fun navigateToPhone(phone: SecondPhone) {
        navController?.run {
            navigate(
                2131427467,
                SPDetailsFragmentArgs(
                    phone.toSecondPhoneNumber(),
                    phone.isExpired,
                    AnalyticsManager.Source.Restore,
                    AnalyticsManager.Source.RestoreNumber,
                    null
                ).toBundle()
            )
        }
    }
}
