package app.repository2

import app.payment3.Checkout
import app.payment3.PaymentOutcome

interface CouponGateway {
    /**
     * A plain call, unlike redeemCoupon, so it can be used without a coroutine.
     */
    fun isEligible(checkout: Checkout): Boolean

    suspend fun redeemCoupon(checkout: Checkout, code: String): Result<PaymentOutcome>
}
