/*
 * Navigation contract for the checkout screen, adding a back action to the NavControllerHolder it
 * extends.
 */
package com.velrato.feature_user_checkout.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface UserCheckoutNavigator : NavControllerHolder {
    fun navigateBack()
}
