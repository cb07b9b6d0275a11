// Stand-in for PayPal web payments 2.x PayPalSDKError (not served here).
package com.paypal.android.corepayments

open class PayPalSDKError(val code: Int, val errorDescription: String) : Exception(errorDescription)
