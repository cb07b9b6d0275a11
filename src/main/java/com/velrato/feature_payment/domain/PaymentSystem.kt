/*
 * Maps each PaymentSystem to a lowercase provider name string.
 */
package com.velrato.feature_payment.domain

// Branches are keyed by PaymentSystem declaration order.
fun PaymentSystem.toProviderName() = when (ordinal) {
  0 -> "ecommpay"
  1 -> "thedex"
  2 -> "webpay"
  3 -> "binance"
  4 -> "paypal"
  else -> throw NoWhenBranchMatchedException()
}
