// Stand-in for PayPal web payments 2.x PayPalWebVaultRequest (not served here).
package com.paypal.android.paypalwebpayments

data class PayPalWebVaultRequest(val setupTokenId: String)
