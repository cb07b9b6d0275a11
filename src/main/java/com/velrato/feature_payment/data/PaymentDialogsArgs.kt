/*
 * Carries the values a payment dialog needs: the bundle being bought, an optional coupon and error
 * text, and two mode flags.
 */
package com.velrato.feature_payment.data

import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_plans.domain.EsimBundle

data class PaymentDialogsArgs(
    val fallbackMode: Boolean,
    val errorText: String?,
    val esimBundle: EsimBundle,
    val mdCoupon: Coupon.Discount?,
    val fromSubscription: Boolean
)
