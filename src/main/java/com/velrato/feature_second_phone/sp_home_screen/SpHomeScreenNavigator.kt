/*
 * Declares the navigation calls the home screen needs: going back, opening a given phone, or
 * opening a route string.
 */
package com.velrato.feature_second_phone.sp_home_screen

import android.os.Bundle
import com.velrato.feature_second_phone.R
import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_second_phone.domain.SecondPhone

interface SpHomeScreenNavigator : NavControllerHolder {
    fun navigateBack()
    fun navigateToPhone(phone: SecondPhone)

    fun navigateToRoute(route: String)

    /**
     * Opens the call screen from [phone], through the same call action and calling-number key as
     * the dial pad; the number to call is chosen there.
     */
    fun navigateToCall(phone: SecondPhone) {
        navController?.navigate(R.id.action_global_to_spMessageCall, Bundle().apply {
            putString("EXTRA_USER_CALLING_NUMBER", phone.phone)
        })
    }
}
