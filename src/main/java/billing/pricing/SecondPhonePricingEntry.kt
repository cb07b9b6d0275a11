/*
 * Groups the period options with optional coupon, account-level and provider data; findOption does
 * a linear lookup by id.
 */
package billing.pricing

import app.model3.Model

data class SecondPhonePricingEntry(
    val options: List<PeriodPricing>,
    val coupon: CouponsRepositoryImpl?,
    val accountLevel: BundlesRepositoryImpl?,
    val optionsByProvider: List<AuthStatus>?
) : Model {
    /**
     * Returns the first option whose id equals productId, so duplicate ids resolve to the earliest
     * entry; null when nothing matches or options is empty.
     */
    fun findOption(productId: Int): PeriodPricing? {
        return options.find { it.id == productId }
    }
}
