// Stand-in for PayPal web payments 2.x PayPalWebCheckoutClient (not served here): a payment service that opens
// no PayPal page, so every checkout and vault attempt fails unpaid.
package com.paypal.android.paypalwebpayments

import android.content.Context
import androidx.activity.ComponentActivity
import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.corepayments.PayPalSDKError

class PayPalWebCheckoutClient(context: Context, configuration: CoreConfig, urlScheme: String) {

    fun start(activity: ComponentActivity, request: PayPalWebCheckoutRequest): PayPalPresentAuthChallengeResult =
        unavailable()

    fun vault(activity: ComponentActivity, request: PayPalWebVaultRequest): PayPalPresentAuthChallengeResult =
        unavailable()

    private fun unavailable() =
        PayPalPresentAuthChallengeResult.Failure(PayPalSDKError(0, "PayPal is not available in this build"))
}
