/*
 * Provides one back action for the states screen: goBack calls d() when a NavController is set and
 * does nothing otherwise.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone.sp_states.presentation.SecondPhoneStatesNavigator

class SecondPhoneStatesNavigatorImpl : SecondPhoneStatesNavigator {

    override var navController: NavController? = null

    override fun goBack() {
        navController?.popBackStack()
    }
}
