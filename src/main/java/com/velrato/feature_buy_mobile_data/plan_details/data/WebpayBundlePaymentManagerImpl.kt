/*
 * Starts a Webpay bundle purchase or top-up on the IO dispatcher, then suspends until the web view
 * payment reports its outcome. The server call returns a pay URL and payment id. A collector on
 * the shared web view result flow is started in appScope, and navigation to the payment page is
 * launched on Main. The first boolean the flow emits resumes the call as SUCCESS or CANCELED, and
 * the payment id is then set on that result.
 */
package com.velrato.feature_buy_mobile_data.plan_details.data

import androidx.activity.ComponentActivity
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.WebpayPurchaseProfileBody
import com.velrato.ecommpay.PaymentResult
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsNavigator
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_payment.domain.WebViewPaymentResultEventBus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The result collector runs in appScope, so it is not tied to the caller's withContext scope.
 */
class WebpayBundlePaymentManagerImpl(
    val esimApiService: EsimApiService,
    val planDetailsNavigator: PlanDetailsNavigator,
    val appScope: CoroutineScope
) : BundlePaymentManager {
    override suspend fun pay(
        paymentCode: String,
        isTopUp: Boolean,
        couponCode: String?,
        activate: Boolean,
        activity: ComponentActivity?
    ): PaymentResult = withContext(Dispatchers.IO) {
        val body = WebpayPurchaseProfileBody(
            paymentCode = paymentCode,
            successUrl = "https://shop.example/webpay/success",
            failUrl = "https://shop.example/webpay/failure",
            coupon = couponCode
        )

        // When isTopUp is false a new profile is bought, otherwise the profile is topped up; both
        // calls take the same body.
        val data = if (!isTopUp) esimApiService.webpayPurchaseProfile(body) else esimApiService.webpayTopUpProfile(body)
        // A response without data fails the call with the server message, or a fixed text when
        // that message is null.
        val paymentData = data.data ?: throw Exception(data.message ?: "javaClass parse error")

        // Suspends until the web view reports the payment outcome, while the payment page is opened.
        val result = suspendCoroutine {
            val continuation = it
            appScope.launch(Dispatchers.Main) {
                // Only the first emission is used: it resumes the continuation, then cancels the
                // enclosing launched coroutine to stop further collection.
                WebViewPaymentResultEventBus.sharedResultFlow.onEach {
                    // true maps to SUCCESS and false to CANCELED.
                    continuation.resume(if (it == true) PaymentResult.SUCCESS else PaymentResult.CANCELED)
                    this.cancel()
                }.launchIn(this)
            }
            launch(Dispatchers.Main) {
                // The payment page gets the same success and failure URLs that were sent to the
                // server.
                planDetailsNavigator
                    .navigateToPayment(
                        paymentData.payUrl,
                        paymentData.paymentId,
                        "https://shop.example/webpay/success",
                        "https://shop.example/webpay/failure",
                        BundlePaymentManager.PaymentProvider.Webpay
                    )
            }
        }
        result.setMerchantPaymentId(paymentData.paymentId)
        result
    }
}
