/*
 * Splash screen callbacks for back, coupon copy and continue, each doing nothing by default.
 */
package com.velrato.feature.second_phone.ny_drops.presentation

internal interface NewYearDropSplashScreenEvents {
    fun onBackClicked() {}
    fun onCouponCopyClicked() {}
    fun onContinueClicked() {}
}
