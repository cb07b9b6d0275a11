/*
 * Declares a suspending call that pays for a plan by its payment code and returns a PaymentResult. It also holds
 * the known payment providers and an error for a missing bundle profile.
 */
package com.velrato.feature_buy_mobile_data.plan_details.domain

import androidx.activity.ComponentActivity
import com.velrato.ecommpay.PaymentResult

interface BundlePaymentManager {
    suspend fun pay(paymentCode: String, isTopUp: Boolean, couponCode: String?, activate: Boolean, activity: ComponentActivity? = null): PaymentResult

    /**
     * Each provider carries a fixed string code.
     */
    sealed class PaymentProvider(val code: String) {
        data object EcommPay : PaymentProvider("ecompay")
        data object Webpay : PaymentProvider("webpay")
        data object PayPal : PaymentProvider("paypal")
        data object Binance : PaymentProvider("binance")
        data object Thedex : PaymentProvider("thedex")
    }

    class BundleProfileNotFoundException(): Exception()

    companion object {
        /** Qualifier names of the subscription payment managers. */
        const val ECOMM_PAY = "ecompay"
        const val PAY_PAL = "paypal"
    }
}
