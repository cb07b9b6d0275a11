/*
 * Declares three navigation actions with no arguments or results. Implementers must also satisfy
 * NavControllerHolder.
 */
package com.velrato.feature_unauthorized_purchase.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface UnauthorizedPurchaseNavigator: NavControllerHolder {
    fun openPlans()
    fun openCheckout()
    fun close()
}
