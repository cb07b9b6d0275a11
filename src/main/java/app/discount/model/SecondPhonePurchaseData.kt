/*
 * Holds the state of a second-phone-number purchase: products, pricing plans, coupon and coin
 * choices, and loading flags. A number count above one switches discount lookups from
 * single-number pricing to the multi-number plan. The derived properties compare the stored plan
 * count and priced coupons against the current inputs, so callers can tell when pricing must be
 * fetched again.
 */
package app.discount.model

import app.coupon.CouponInputState
import app.discount.DiscountOutcome
import app.discount.resolve
import app.discount2.CartItem
import app.model3.DurationDiscountEntry
import app.model3.SecondPhoneNumberEntry
import app.model3.SubscriptionTiers
import app.model3.UserStatusEntry
import billing.pricing.MultiPricingPlan
import billing.pricing.SecondPhonePricingEntry
import com.velrato.core.domain.entry.CouponPreviewEntry

data class SecondPhonePurchaseData(
    val phoneNumber: SecondPhoneNumberEntry? = null,
    val products: List<CartItem> = emptyList(),
    val subscriptions: Map<Int, CartItem.AddOnItem> = emptyMap(),
    val subscriptionsQuote: SubscriptionsQuote? = null,
    val selectedProductIndex: Int = 0,
    val monthCount: Int = 12,
    val purchaseNumberCount: Int = 1,
    val isLoading: Boolean = false,
    val applyingSpCoupon: CouponPreviewEntry? = null,
    val userStatus: UserStatusEntry = SubscriptionTiers.basicTier,
    val isUseCoinsSelected: Boolean = false,
    val userCoinsBalance: Double = 0.0,
    val orderPrice: Double = 0.0,
    val isForReview: Boolean = false,
    val pricing: SecondPhonePricingEntry? = null,
    val multiPricing: MultiPricingPlan? = null,
    val isMultiplePurchaseMode: Boolean = false,
    val isMultiPricingLoading: Boolean = false,
    val isPricingLoading: Boolean = false,
    val isPricingSettled: Boolean = false,
    val couponInput: CouponInputState = CouponInputState(),
    val durationDiscounts: List<DurationDiscountEntry> = emptyList(),
    /** The coupon [pricing] was last priced with. */
    val pricedCoupon: String? = null,
    /** Same, for the [multiPricing] plan. */
    val multiPricedCoupon: String? = null,
    /** True while a coupon is being applied. */
    val isCouponApplying: Boolean = false,
) {
    fun getCouponCode() = applyingSpCoupon?.code

    /**
     * Maps the discount outcome to a status string. A missing discount for the month count yields
     * "not_applicable", unless no coupon is applying, which yields "none".
     */
    fun getCouponStatus(): String {
        if (applyingSpCoupon == null) return "none"
        return when (getDiscountStatus()) {
            is DiscountOutcome.Applied -> "applied"
            is DiscountOutcome.Lost -> "lost"
            is DiscountOutcome.NotApplicable, null -> "not_applicable"
        }
    }

    /**
     * Looks up the discount for monthCount in the multi-number plan when more than one number is
     * bought, and in single pricing otherwise. It then resolves that discount against the same
     * source's coupon, and returns null when the pricing or its discount for that month count is
     * missing.
     */
    fun getDiscountStatus(): DiscountOutcome? {
        val discount = when {
            purchaseNumberCount > 1 -> multiPricing?.findPlan(monthCount)?.discount
            else -> pricing?.findOption(monthCount)?.discount
        } ?: return null
        // For example, purchaseNumberCount 3 reads both the discount and the coupon from
        // multiPricing, so the two never come from different sources.
        val coupon = when {
            purchaseNumberCount > 1 -> multiPricing?.coupon
            else -> pricing?.coupon
        }
        return resolve(coupon, discount)
    }

    /**
     * Null when the index is out of range, including when the product list is empty.
     */
    val selectedProduct: CartItem? get() = products.getOrNull(selectedProductIndex)

    /** [multiPricing] is missing or was fetched for another number count. */
    val isMultiPricingStale: Boolean
        get() = !isMultiPricingLoading
            && purchaseNumberCount > 1
            && multiPricing?.purchaseCount != purchaseNumberCount

    /** A coupon is being applied, or [pricing] and [multiPricing] are not priced with the user's current coupon. */
    val needsCouponRefresh: Boolean
        get() = isCouponApplying
            || pricedCoupon != getCouponCode()
            || (purchaseNumberCount > 1 && multiPricedCoupon != getCouponCode())
}
