/*
 * Declares the navigation calls the home screen needs: going back, opening a given phone, or
 * opening a route string.
 */
package com.velrato.feature_second_phone.sp_home_screen

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_second_phone.domain.SecondPhone

interface SpHomeScreenNavigator : NavControllerHolder {
    fun navigateBack()
    fun navigateToPhone(phone: SecondPhone)

    fun navigateToRoute(route: String)
}
