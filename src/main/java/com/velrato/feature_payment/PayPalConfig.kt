/*
 * Fixed PayPal settings: the client id constant, and the LIVE environment from the PayPal SDK.
 */
package com.velrato.feature_payment

import com.paypal.android.corepayments.Environment

object PayPalConfig {
    private const val LIVE_PAYPAL_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID"

    val payPalClientId = LIVE_PAYPAL_CLIENT_ID

    val environment = Environment.LIVE
}
