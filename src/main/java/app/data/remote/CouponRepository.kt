/*
 * Declares the coupon calls. Applying a preview returns a possibly null coupon along with the coin
 * balance, and redeeming returns nothing.
 */
package app.data.remote

import app.repository2.CouponRepository.PreviewParams
import com.velrato.core.data.datasource.dto.CouponDto
import com.velrato.core.domain.entry.Coupon

interface CouponRepository {
    suspend fun applyCoupon(couponPreviewParams: PreviewParams): ApplyCouponDto

    suspend fun redeemCoupon(code: String, source: Coupon.CouponSource)

    data class ApplyCouponDto(val coupon: CouponDto?, val coinsBalance: Double)
}
