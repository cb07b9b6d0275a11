/*
 * Describes one payment option, with a non-null code and name and consent flags that are never
 * null.
 */
package app.checkout.dto

data class CheckoutMethodDto(
  val code: String,
  val name: String,
  val iconUrl: String?,
  val order: Int,
  val currency: String,
  val price: MoneyDto?,
  val supportsSubscription: Boolean,
  val supportsFreeTrial: Boolean,
  val requiresPolicyConsent: Boolean,
  val isEmailRequired: Boolean,
)
