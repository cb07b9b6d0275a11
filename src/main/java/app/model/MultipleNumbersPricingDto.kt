/*
 * Bundles quantity, number type, an optional coupon and account level with a list of pricing
 * options.
 */
package app.model

data class MultipleNumbersPricingDto(
    val coupon: CouponStatusDto?,
    val quantity: Int,
    val numberType: String?,
    val accountLevel: AccountLevelDto?,
    val options: ArrayList<MultipleNumbersPricingOptionDto>,
)
