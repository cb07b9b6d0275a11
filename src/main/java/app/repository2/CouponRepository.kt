/*
 * Applies and validates coupons, returning Kotlin's standard Result instead of Result2.
 */
package app.repository2

import com.velrato.core.domain.entry.CheckoutContext
import com.velrato.core.domain.entry.Coupon
import com.velrato.core.domain.entry.CouponProductType

interface CouponRepository {
    suspend fun applyCoupon(params: PreviewParams): Result<ApplyCouponResult>

    /**
     * coupon may be null, and the coins balance comes back with it.
     */
    data class ApplyCouponResult(val coupon: Coupon?, val coinsBalance: Double)

    suspend fun validateCoupon(code: String, couponSource: Coupon.CouponSource): Result<Unit?>
    /**
     * countryCode and quantity are nullable but have no default, so callers must pass them, even
     * as null.
     */
    data class PreviewParams(
        val coupon: String,
        val originalPrice: Double,
        val productType: CouponProductType = CouponProductType.MobileData,
        val countryCode: String?,
        val countryCodes: List<String>? = null,
        val checkoutContext: CheckoutContext = CheckoutContext.Checkout,
        val quantity: Int?
    )
}
