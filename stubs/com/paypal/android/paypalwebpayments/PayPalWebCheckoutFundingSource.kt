// Stand-in for PayPal web payments 2.x PayPalWebCheckoutFundingSource (not served here).
package com.paypal.android.paypalwebpayments

enum class PayPalWebCheckoutFundingSource { PAYPAL }
