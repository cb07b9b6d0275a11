/*
 * Renewal choices for one phone number, with its paid-until dates and optional coupon.
 */
package app.model

data class RenewalOptionsDto(
    val phoneNumberId: Int,
    val currentPaidUntil: String,
    val activeUntil: String,
    val coupon: CouponStatusDto?,
    val options: List<RenewalOptionDto>
)
