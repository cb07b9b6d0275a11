/*
 * Lets the states screen ask its host to go back, on top of what NavControllerHolder declares.
 */
package com.velrato.feature_second_phone.sp_states.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

internal interface SecondPhoneStatesNavigator: NavControllerHolder {
    fun goBack()
}
