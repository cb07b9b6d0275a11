package app.discount.model

import billing.pricing.MultiPricingPlan
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhonePurchaseViewModel

/** Installs a fetched multi-number plan, if any, and recomputes the order price. */
class PricingUpdater(
    private val multiPricing: MultiPricingPlan?,
    /** The coupon the plan was fetched with; becomes [SecondPhonePurchaseData.multiPricedCoupon] when a plan is given. */
    private val couponCode: String?,
    private val viewModel: SecondPhonePurchaseViewModel,
) : (SecondPhonePurchaseData) -> SecondPhonePurchaseData {

    override fun invoke(purchaseData: SecondPhonePurchaseData): SecondPhonePurchaseData {
        // A null plan keeps the current one, yet the price is still recomputed and the loading
        // flag cleared.
        val plan = multiPricing ?: purchaseData.multiPricing
        return purchaseData.copy(
            orderPrice = with(viewModel) {
                // Priced with the plan being installed, not the one already in purchaseData.
                calculateOrderPrice(
                    pricing = purchaseData.pricing,
                    multiPricing = plan,
                    monthCount = purchaseData.monthCount,
                    purchaseCount = purchaseData.purchaseNumberCount,
                ).total
            },
            multiPricing = plan,
            isMultiPricingLoading = false,
            multiPricedCoupon = when (multiPricing) {
                // With no new plan, keep the old coupon record so it still matches the plan that
                // stays.
                null -> purchaseData.multiPricedCoupon
                else -> couponCode
            },
        )
    }
}
