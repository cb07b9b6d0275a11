/*
 * Navigation contract for the top-up screen, adding a back action to NavControllerHolder.
 */
package com.velrato.feature_top_up_balance

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface TopUpBalanceNavigator : NavControllerHolder {

    fun navigateBack()

}
