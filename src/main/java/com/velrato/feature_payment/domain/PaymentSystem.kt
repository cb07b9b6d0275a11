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

/**
 * A payment provider that a web payment page belongs to; toProviderName keys on this order.
 */
enum class PaymentSystem {
    EcommPay,
    Thedex,
    Webpay,
    Binance,
    PayPal
}
