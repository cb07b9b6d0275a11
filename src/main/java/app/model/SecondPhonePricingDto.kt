/*
 * Second-number pricing options, optionally per provider, with coupon and account level.
 */
package app.model

data class SecondPhonePricingDto(
    val options: List<PricingOptionDto>,
    val optionsByProvider: List<ProviderPricingOptionsDto>?,
    val coupon: CouponStatusDto?,
    val accountLevel: AccountLevelDto?
)
