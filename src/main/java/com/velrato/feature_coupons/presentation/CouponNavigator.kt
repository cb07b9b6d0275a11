package com.velrato.feature_coupons.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

/**
 * Implemented by the host activity so the coupon screen can ask to go back, and extends
 * NavControllerHolder.
 */
interface CouponNavigator: NavControllerHolder {
    fun navigateBack()
}
