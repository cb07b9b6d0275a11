// Stand-in for PayPal web payments 2.x PayPalWebCheckoutRequest (not served here).
package com.paypal.android.paypalwebpayments

data class PayPalWebCheckoutRequest(
    val orderId: String,
    val fundingSource: PayPalWebCheckoutFundingSource = PayPalWebCheckoutFundingSource.PAYPAL,
)
