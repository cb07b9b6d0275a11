/*
 * Declares the four destinations the splash flow can route to; SplashViewModel calls at most one
 * of them after its startup data loads successfully.
 */
package com.velrato.feature_splash.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_user.domain.TempUserRepository

interface SplashNavigator: NavControllerHolder {

    fun navigateToPurchaseSuccess(successPurchase: TempUserRepository.SuccessPurchase)

    fun navigateToHome()

    fun navigateToOnboarding()

    fun navigateToMain()
}
