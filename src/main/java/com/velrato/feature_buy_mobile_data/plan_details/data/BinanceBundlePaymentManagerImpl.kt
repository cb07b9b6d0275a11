/*
 * Buys or tops up an eSIM bundle through Binance by posting a purchase request on the IO
 * dispatcher, opening the returned pay URL through the navigator, and suspending until the web
 * view event bus reports an outcome. The result listener runs in the injected app scope, so it is
 * not tied to the caller's coroutine.
 */
package com.velrato.feature_buy_mobile_data.plan_details.data

import androidx.activity.ComponentActivity
import com.velrato.core_network.EsimApiService
import com.velrato.core_network.NetworkConsts
import com.velrato.core_network.data.body.BinancePurchaseProfileBody
import com.velrato.ecommpay.PaymentResult
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsNavigator
import com.velrato.feature_buy_mobile_data.plan_details.domain.BundlePaymentManager
import com.velrato.feature_payment.domain.WebViewPaymentResultEventBus
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BinanceBundlePaymentManagerImpl(
    private val esimApiService: EsimApiService,
    private val planDetailsNavigator: PlanDetailsNavigator,
    private val appScope: CoroutineScope
) : BundlePaymentManager {

    override suspend fun pay(paymentCode: String, isTopUp: Boolean, couponCode: String?, activate: Boolean, activity: ComponentActivity?) =
        withContext(Dispatchers.IO) {
            val body = BinancePurchaseProfileBody(paymentCode, NetworkConsts.smsSuccessUrl, NetworkConsts.smsFailUrl, couponCode)
            // Both endpoints take the same body, and isTopUp only chooses which one is called.
            val response = if (!isTopUp) esimApiService.binancePurchaseProfile(body) else esimApiService.binanceTopUpProfile(body)

            // With no data, the call fails with the server message, or with fixed text when the
            // message is null.
            val data = response.data ?: throw Exception(response.message ?: "javaClass parse error")
            // Waits for the web view to report the payment outcome, then stops listening
            val paymentResult = suspendCoroutine {
                // The listener is launched before navigation starts.
                appScope.launch(Dispatchers.Main) {
                    // true maps to SUCCESS and false to CANCELED, and cancel() ends this appScope
                    // job, so collection stops after the first emission.
                    WebViewPaymentResultEventBus.sharedResultFlow.onEach { result ->
                        it.resume(if (result == true) PaymentResult.SUCCESS else PaymentResult.CANCELED)
                        cancel()
                    }.launchIn(this)
                }
                // This launch is a child of the withContext scope and runs on the main thread,
                // where navigation happens.
                launch(Dispatchers.Main) {
                    planDetailsNavigator.navigateToPayment(
                        paymentUrl = data.payUrl,
                        paymentId = data.paymentId,
                        successUrl = NetworkConsts.smsSuccessUrl,
                        failUrl = NetworkConsts.smsFailUrl,
                        paymentProvider = BundlePaymentManager.PaymentProvider.Binance
                    )
                }
            }
            paymentResult.setMerchantPaymentId(data.paymentId)

            paymentResult
        }
}
