/*
 * Calls the eSIM API to apply a coupon code and to fetch the user's coupons. Each coupon JSON
 * becomes a domain Coupon chosen by its payload type, paired with a flag saying whether it can
 * still be used. A response without data becomes an exception carrying the server message.
 */
package com.velrato.rep_coupons.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.CouponBody
import com.velrato.core_network.data.responses.CouponJson
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_coupons.domain.CouponsNetworkService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CouponsNetworkServiceImpl(
    private val esimApiService: EsimApiService
) : CouponsNetworkService {

    /**
     * Maps one payload type to its Coupon subtype; a missing discount percent becomes 0.
     */
    private fun toCoupon(payloadJson: CouponJson.PayloadJson, couponString: String) =
        when (payloadJson.type) {
            CouponJson.CouponPayloadType.COINS_ADDITION -> Coupon.Bonus(
                bonusCoupon = couponString,
                coinsToAdd = payloadJson.coinsAddedOnApply / 100.0,
            )

            CouponJson.CouponPayloadType.MOBILE_DATA_DISCOUNT -> Coupon.Discount.MdDiscount(
                mdDiscountCoupon = couponString,
                mdDiscountPercent = payloadJson.discPercent ?: 0
            )

            CouponJson.CouponPayloadType.SECOND_PHONE_DISCOUNT -> Coupon.Discount.SpDiscount(
                spDiscountCoupon = couponString,
                spDiscountPercent = payloadJson.discPercent ?: 0
            )

            CouponJson.CouponPayloadType.SECOND_PHONE_WEEKLY_DISCOUNT -> Coupon.Discount.SpWeeklyDiscount(
                spWeeklyDiscountCoupon = couponString,
                spWeeklyDiscountPercent = payloadJson.discPercent ?: 0,
                spWeeklyDiscountWeek = payloadJson.countryCode ?: "",
            )

            CouponJson.CouponPayloadType.MD_VN_DISCOUNT -> Coupon.Discount.MdAndVnDiscount(
                mdAndVnDiscountCoupon = couponString,
                mdAndVnDiscountPercent = payloadJson.discPercent ?: 0
            )
        }

    private fun List<CouponJson>.toCouponList() =
        map {
            // The flag is true only when the coupon is not yet applied, is active, and either has
            // no expiry or has one that parses and lies after now. A date that fails to parse
            // counts as expired.
            toCoupon(it.payload, it.coupon) to
                    (it.pivot.isApplied == 0 && it.isActive && (it.payload.expiresAt == null || try {
                        // Parsed with the device default locale and time zone, to minute
                        // precision.
                        val format = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
                        val expirationDate = requireNotNull(format.parse(it.payload.expiresAt))
                        val curr = Date()
                        expirationDate.after(curr)
                    } catch (_: Exception) {
                        false
                    }))
        }

    override suspend fun applyCoupon(
        couponCode: String,
        source: Coupon.CouponSource
    ): CouponsNetworkService.ApplyCouponResponse {
        val couponSource = when (source) {
            Coupon.CouponSource.Settings -> CouponBody.CouponSourceJson.Settings
            Coupon.CouponSource.VirtualNumber -> CouponBody.CouponSourceJson.VirtualNumber
            Coupon.CouponSource.MobileData -> CouponBody.CouponSourceJson.MobileData
        }
        val couponBody = CouponBody(coupon = couponCode, source = couponSource)
        val response = esimApiService.applyCoupon(couponBody)
        return response.data?.let {
            CouponsNetworkService.ApplyCouponResponse(
                coupons = it.coupons.toCouponList(),
                coupon = it.coupons.firstOrNull { it.coupon == couponCode }?.payload?.let {
                    toCoupon(it, couponCode)
                },
                coinsBalance = it.user.coinsBalance
            )
        } ?: throw Exception(response.message ?: "javaClass parse error")
    }

    override suspend fun fetchCoupons(): List<Pair<Coupon, Boolean>> {
        val response = esimApiService.getCoupons()
        // Uses the same fallback as applyCoupon, so missing data raises an exception.
        return response.data?.filterNotNull()?.toCouponList() ?: throw Exception(response.message ?: "List<javaClass> parse error")
    }

    companion object {
        private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm"
    }
}
