package app.checkout.dto

/**
 * Describes a started payment; every field may be null, and ecommpay is set only for signed
 * requests.
 */
data class CheckoutPaymentDto(
  val flow: String?,
  val effectiveProvider: String?,
  val paymentId: String?,
  val payUrl: String?,
  val successUrl: String?,
  val failureUrl: String?,
  val ecommpay: EcommpaySignedPaymentDto?,
)
