/*
 * Lets the unavailable-phone screen go back through a held nav controller.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface SpUnavailableNavigator : NavControllerHolder {
    fun navigateBack()
}
