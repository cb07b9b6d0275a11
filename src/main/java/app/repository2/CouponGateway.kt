/*
 * A synchronous eligibility check and a suspending coupon redemption returning Boolean.
 */
package app.repository2

import app.payment3.Checkout

interface CouponGateway {
    fun isEligible(checkout: Checkout): Boolean

    suspend fun redeemCoupon(checkout: Checkout, code: String): Boolean
}
