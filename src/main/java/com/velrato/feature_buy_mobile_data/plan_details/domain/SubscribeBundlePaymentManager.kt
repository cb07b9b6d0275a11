/*
 * Declares a suspending subscription to a plan by id, with optional period, email and activity,
 * that returns a PaymentResult; a nested exception signals missing recurrent info.
 */
package com.velrato.feature_buy_mobile_data.plan_details.domain

import androidx.activity.ComponentActivity
import com.velrato.ecommpay.PaymentResult

interface SubscribeBundlePaymentManager {
    suspend fun subscribe(
        planId: String,
        periodDays: Int?,
        email: String?,
        activity: ComponentActivity?,
        isBinance: Boolean
    ): PaymentResult

    class BundleRecurrentInfoNotFoundException(): Exception()
}
