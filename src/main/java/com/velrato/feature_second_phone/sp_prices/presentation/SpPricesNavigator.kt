/*
 * Combines NavControllerHolder with a single back-navigation call for the prices screen.
 */
package com.velrato.feature_second_phone.sp_prices.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface SpPricesNavigator : NavControllerHolder {
    fun navigateBack()
}
